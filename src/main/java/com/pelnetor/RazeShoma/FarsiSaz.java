/*
 * Shapes Persian text letter by letter. FarsiString splits the text into lines, and shape picks
 * each letter's presentation form from its neighbours; each shaped line then goes through
 * MyDlg1.FarsiConverter. shape uses forms to find a letter's row in FORMS and joinsNext to learn
 * whether the letter before reaches forward to it. Anything outside the table is copied through
 * unchanged and breaks the joining on both sides. The class keeps no state, so one instance can
 * shape any number of texts.
 */
package com.pelnetor.RazeShoma;

/**
 * Writes plain Persian text in the form the app's other Farsi texts take: every letter in its
 * isolated, final, initial or medial presentation form, by whether its neighbours join it, and
 * each line then through MyDlg1.FarsiConverter into the app font's glyph codes.
 */
public class FarsiSaz {

	/**
	 * The letters and their presentation forms {isolated, final, initial, medial}. A letter that
	 * joins only the letter before it has no initial or medial form (0). Persian keheh and yeh take
	 * the Arabic kaf forms and, for yeh, the alef maksura forms at the end of a word, as the
	 * sources write them.
	 */
	private static final char[][] FORMS = {
		{ '\u0621', '\ufe80', 0, 0, 0 },                       // hamza
		{ '\u0622', '\ufe81', '\ufe82', 0, 0 },                // alef with madda
		{ '\u0626', '\ufe89', '\ufe8a', '\ufe8b', '\ufe8c' },  // yeh with hamza
		{ '\u0627', '\ufe8d', '\ufe8e', 0, 0 },                // alef
		{ '\u0628', '\ufe8f', '\ufe90', '\ufe91', '\ufe92' },  // beh
		{ '\u0629', '\ufe93', '\ufe94', 0, 0 },                // teh marbuta
		{ '\u062a', '\ufe95', '\ufe96', '\ufe97', '\ufe98' },  // teh
		{ '\u062b', '\ufe99', '\ufe9a', '\ufe9b', '\ufe9c' },  // theh
		{ '\u062c', '\ufe9d', '\ufe9e', '\ufe9f', '\ufea0' },  // jeem
		{ '\u062d', '\ufea1', '\ufea2', '\ufea3', '\ufea4' },  // hah
		{ '\u062e', '\ufea5', '\ufea6', '\ufea7', '\ufea8' },  // khah
		{ '\u062f', '\ufea9', '\ufeaa', 0, 0 },                // dal
		{ '\u0630', '\ufeab', '\ufeac', 0, 0 },                // thal
		{ '\u0631', '\ufead', '\ufeae', 0, 0 },                // reh
		{ '\u0632', '\ufeaf', '\ufeb0', 0, 0 },                // zain
		{ '\u0633', '\ufeb1', '\ufeb2', '\ufeb3', '\ufeb4' },  // seen
		{ '\u0634', '\ufeb5', '\ufeb6', '\ufeb7', '\ufeb8' },  // sheen
		{ '\u0635', '\ufeb9', '\ufeba', '\ufebb', '\ufebc' },  // sad
		{ '\u0636', '\ufebd', '\ufebe', '\ufebf', '\ufec0' },  // dad
		{ '\u0637', '\ufec1', '\ufec2', '\ufec3', '\ufec4' },  // tah
		{ '\u0638', '\ufec5', '\ufec6', '\ufec7', '\ufec8' },  // zah
		{ '\u0639', '\ufec9', '\ufeca', '\ufecb', '\ufecc' },  // ain
		{ '\u063a', '\ufecd', '\ufece', '\ufecf', '\ufed0' },  // ghain
		{ '\u0641', '\ufed1', '\ufed2', '\ufed3', '\ufed4' },  // feh
		{ '\u0642', '\ufed5', '\ufed6', '\ufed7', '\ufed8' },  // qaf
		{ '\u0643', '\ufed9', '\ufeda', '\ufedb', '\ufedc' },  // kaf
		{ '\u06a9', '\ufed9', '\ufeda', '\ufedb', '\ufedc' },  // keheh, in the kaf forms
		{ '\u0644', '\ufedd', '\ufede', '\ufedf', '\ufee0' },  // lam
		{ '\u0645', '\ufee1', '\ufee2', '\ufee3', '\ufee4' },  // meem
		{ '\u0646', '\ufee5', '\ufee6', '\ufee7', '\ufee8' },  // noon
		{ '\u0647', '\ufee9', '\ufeea', '\ufeeb', '\ufeec' },  // heh
		{ '\u0648', '\ufeed', '\ufeee', 0, 0 },                // waw
		{ '\u0649', '\ufeef', '\ufef0', 0, 0 },                // alef maksura
		{ '\u064a', '\ufeef', '\ufef0', '\ufef3', '\ufef4' },  // yeh
		{ '\u06cc', '\ufeef', '\ufef0', '\ufef3', '\ufef4' },  // Persian yeh
		{ '\u067e', '\ufb56', '\ufb57', '\ufb58', '\ufb59' },  // peh
		{ '\u0686', '\ufb7a', '\ufb7b', '\ufb7c', '\ufb7d' },  // tcheh
		{ '\u0698', '\ufb8a', '\ufb8b', 0, 0 },                // jeh
		{ '\u06af', '\ufb92', '\ufb93', '\ufb94', '\ufb95' },  // gaf
	};

	/**
	 * Column indexes into a FORMS row. Column 0 holds the plain letter that forms matches on, so
	 * the shapes start at 1; a 0 in INITIAL marks a letter that never joins forward.
	 */
	private static final int ISOLATED = 1, FINAL = 2, INITIAL = 3, MEDIAL = 4;

	/** Shapes every line of the text and passes it through MyDlg1.FarsiConverter; the lines keep their order. */
	public String FarsiString(String text) {
		// The limit -1 keeps trailing empty strings, so "a\n" gives two lines and the output ends
		// in a newline again, as the input did.
		String[] lines = text.split("\n", -1);
		StringBuilder out = new StringBuilder();
		for (int l = 0; l < lines.length; l++) {
			// Newlines go between lines only and never pass through shape or FarsiConverter.
			if (l > 0) out.append('\n');
			out.append(MyDlg1.FarsiConverter(shape(lines[l])));
		}
		return out.toString();
	}

	/** Puts each letter of one line into its presentation form, joining lam and alef into one. */
	private String shape(String line) {
		StringBuilder shaped = new StringBuilder();
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			// Null for spaces, digits, Latin letters and anything else not in the table, which is
			// then appended as it is.
			char[] forms = forms(c);
			if (forms == null) {
				shaped.append(c);
				continue;
			}
			// The letter before joins only if it has initial and medial forms, so after a space or
			// an alef a letter starts fresh.
			boolean joinsBefore = i > 0 && joinsNext(line.charAt(i - 1));
			// Lam followed directly by alef becomes one ligature, one of two codes picked by
			// whether the letter before joins it. i++ consumes the alef; on the next pass charAt(i
			// - 1) is that alef, which has no initial form, so the following letter starts fresh.
			if (c == '\u0644' && i + 1 < line.length() && line.charAt(i + 1) == '\u0627') {
				shaped.append(joinsBefore ? '\ufefc' : '\ufefb');
				i++;
				continue;
			}
			char[] next = i + 1 < line.length() ? forms(line.charAt(i + 1)) : null;
			// A letter joins forward only if it has an initial form and the next letter has a
			// final form to receive it. Example, beh then alef: beh has nothing before it and alef
			// has a final form, so beh takes INITIAL; alef joins back through beh but has no
			// initial form, so it takes FINAL.
			boolean joinsAfter = forms[INITIAL] != 0 && next != null && next[FINAL] != 0;
			if (joinsBefore && joinsAfter) shaped.append(forms[MEDIAL]);
			else if (joinsBefore) shaped.append(forms[FINAL]);
			else if (joinsAfter) shaped.append(forms[INITIAL]);
			else shaped.append(forms[ISOLATED]);
		}
		return shaped.toString();
	}

	/** Whether the letter joins the one after it: only letters with initial and medial forms do. */
	private boolean joinsNext(char c) {
		char[] forms = forms(c);
		return forms != null && forms[INITIAL] != 0;
	}

	/**
	 * Linear search over the rows, and the first match wins. Keheh and Persian yeh have rows of
	 * their own, so they are shaped even though they share the glyphs of kaf and yeh.
	 */
	private char[] forms(char c) {
		for (char[] letter : FORMS) {
			if (letter[0] == c) return letter;
		}
		return null;
	}
}
