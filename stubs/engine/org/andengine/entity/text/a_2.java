// Stand-in for AndEngine's Text, under its obfuscated name. With no glyphs to measure, each letter is
// taken as half the font's line height wide; the size follows the text.
package org.andengine.entity.text;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.shape.Shape;
import org.andengine.entity.text.exception.OutOfCharactersException;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class a_2 extends Shape {

	private final org.andengine.opengl.font.a font;
	private final int charactersMaximum;
	private CharSequence text;
	private b textOptions;

	public a_2(float pX, float pY, org.andengine.opengl.font.a pFont, CharSequence pText, VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public a_2(float pX, float pY, org.andengine.opengl.font.a pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0, pVertexBufferObjectManager);
		font = pFont;
		charactersMaximum = pCharactersMaximum;
		a(pText);
	}

	/** setText */
	public void a(CharSequence pText) {
		if (pText.length() > charactersMaximum)
			throw new OutOfCharactersException("Characters: maximum: '" + charactersMaximum + "' required: '" + pText.length() + "'.");
		text = pText;
		final float letterWidth = font.getLineHeight() * 0.5f;
		final List<String> lines = new ArrayList<String>();
		for (String paragraph : pText.toString().split("\n", -1)) {
			if (textOptions == null) {
				lines.add(paragraph);
				continue;
			}
			// AutoWrap.WORDS: a word that would cross the wrap width starts a new line
			final StringBuilder line = new StringBuilder();
			for (String word : paragraph.split(" ")) {
				if (line.length() > 0 && (line.length() + 1 + word.length()) * letterWidth > textOptions.autoWrapWidth) {
					lines.add(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0) line.append(' ');
				line.append(word);
			}
			lines.add(line.toString());
		}
		int longest = 0;
		for (String line : lines) longest = Math.max(longest, line.length());
		e(textOptions != null ? textOptions.autoWrapWidth : longest * letterWidth, lines.size() * font.getLineHeight());
	}

	public void setText(CharSequence pText) {
		a(pText);
	}

	/** setTextOptions: applies from the next setText on */
	public void a(b pTextOptions) {
		textOptions = pTextOptions;
	}

	/** getText */
	public CharSequence f() {
		return text;
	}
}
