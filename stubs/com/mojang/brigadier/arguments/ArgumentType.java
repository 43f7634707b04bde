// Stand-in for Brigadier's ArgumentType: reads an argument from the command line.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
	/** Returns where the argument starting at start ends, or -1 when there is none. */
	int read(String input, int start);

	T value(String text);
}
