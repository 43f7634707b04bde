// Stand-in for Brigadier's RequiredArgumentBuilder: a node whose word is read by an argument type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
	private final String name;
	private final ArgumentType<T> type;

	private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
		this.name = name;
		this.type = type;
	}

	public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
		return new RequiredArgumentBuilder<>(name, type);
	}

	@Override
	protected RequiredArgumentBuilder<S, T> getThis() {
		return this;
	}

	@Override
	public int parse(String input, int start, Map<String, Object> values) {
		// Brigadier argument types throw on bad input instead of returning -1.
		int end = type.read(input, start);
		if (end >= 0) {
			values.put(name, type.value(input.substring(start, end)));
		}
		return end;
	}
}
