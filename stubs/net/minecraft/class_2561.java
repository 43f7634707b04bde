// Stand-in for Minecraft 1.21.1's Text (net.minecraft.text.Text), literal text with siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2561 {
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 formatting;

	private class_2561(String literal) {
		this.literal = literal;
	}

	public static class_2561 method_43470(String literal) {
		return new class_2561(literal);
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_2561 method_10852(class_2561 sibling) {
		siblings.add(sibling);
		return this;
	}

	public String getString() {
		StringBuilder text = new StringBuilder(literal);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	/** The console shows the formatting, which the siblings inherit, before the text. */
	@Override
	public String toString() {
		return (formatting != null ? "(" + formatting + ")" : "") + getString().replace("\n", "\\n");
	}
}
