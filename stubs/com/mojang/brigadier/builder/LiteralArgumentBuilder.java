// Stand-in for Brigadier's LiteralArgumentBuilder: a node matched by one fixed word.
package com.mojang.brigadier.builder;

import java.util.Map;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String literal;

	protected LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	/**
	 * Brigadier matches literals in the built LiteralCommandNode; its builder has no parse method.
	 */
	@Override
	public int parse(String input, int start, Map<String, Object> values) {
		int end = start + literal.length();
		boolean wordEnds = end == input.length() || end < input.length() && input.charAt(end) == ' ';
		return input.startsWith(literal, start) && wordEnds ? end : -1;
	}
}
