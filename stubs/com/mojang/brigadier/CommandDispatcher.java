// Stand-in for Brigadier's CommandDispatcher: a tree of literal and argument nodes, parsed word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

	public void register(LiteralArgumentBuilder<S> command) {
		root.then(command);
	}

	/** Nodes whose requirement the source fails are treated as absent, as Brigadier does. */
	public int execute(String input, S source) throws CommandSyntaxException {
		ArgumentBuilder<S, ?> node = root;
		Map<String, Object> arguments = new HashMap<>();
		int cursor = 0;
		while (cursor < input.length() || node == root) {
			ArgumentBuilder<S, ?> next = null;
			int end = -1;
			// Brigadier parses every matching child and keeps the best result; this stub instead
			// takes the first child whose requirement passes and whose word matches.
			for (ArgumentBuilder<S, ?> child : node.getArguments()) {
				if (child.getRequirement().test(source) && (end = child.parse(input, cursor, arguments)) >= 0) {
					next = child;
					break;
				}
			}
			if (next == null) {
				throw unknown(input, cursor);
			}
			node = next;
			cursor = end < input.length() ? end + 1 : end;
		}
		if (node.getCommand() == null) {
			throw unknown(input, cursor);
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}

	private static CommandSyntaxException unknown(String input, int cursor) {
		return new CommandSyntaxException("Unknown or incomplete command, see below for error\n" + input.substring(0, cursor) + "<--[HERE]");
	}
}
