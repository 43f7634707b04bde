// Stand-in for Brigadier's StringArgumentType: the greedy string, which takes the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public final class StringArgumentType implements ArgumentType<String> {
	private StringArgumentType() {
	}

	public static StringArgumentType greedyString() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public int read(String input, int start) {
		return input.length();
	}

	@Override
	public String value(String text) {
		return text;
	}
}
