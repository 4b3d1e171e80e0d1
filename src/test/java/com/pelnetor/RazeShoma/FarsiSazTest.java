/*
 * Checks FarsiSaz.FarsiString on short Persian words. Base letters go in, and the expected value
 * is the word written in presentation forms and passed through MyDlg1.FarsiConverter, the same way
 * the app's sources write it. The cases cover joining letters, non-joining letters, the Persian
 * keheh and yeh, the lam-alef ligature and text of several lines.
 */
package com.pelnetor.RazeShoma;

import static org.junit.Assert.*;

import org.junit.Test;

public class FarsiSazTest {

	/**
	 * One converter serves every case; JUnit 4 builds a fresh test instance per method, so nothing
	 * carries from one case to the next.
	 */
	private final FarsiSaz farsiSaz = new FarsiSaz();

	/** The same word as the sources write it in presentation forms, through MyDlg1.FarsiConverter. */
	private static String asSources(String presentationForms) {
		return MyDlg1.FarsiConverter(presentationForms);
	}

	@Test
	public void joiningLettersTakeInitialMedialAndFinalForms() {
		// saat: seen initial, alef final, ain initial, teh final, as MyDlg2 writes it.
		assertEquals(asSources("\ufeb3\ufe8e\ufecb\ufe96"), farsiSaz.FarsiString("\u0633\u0627\u0639\u062a"));
		// bein: beh initial, yeh medial, noon final.
		assertEquals(asSources("\ufe91\ufef4\ufee6"), farsiSaz.FarsiString("\u0628\u06cc\u0646"));
	}

	@Test
	public void nonJoiningLettersBreakTheWord() {
		// dar: dal and reh stand alone; rooz: reh, waw isolated, zain isolated.
		assertEquals(asSources("\ufea9\ufead"), farsiSaz.FarsiString("\u062f\u0631"));
		assertEquals(asSources("\ufead\ufeed\ufeaf"), farsiSaz.FarsiString("\u0631\u0648\u0632"));
		// Dey month, as MyDlg1 writes it: dal isolated, Persian yeh in the alef maksura form.
		assertEquals(asSources("\ufea9\ufeef"), farsiSaz.FarsiString("\u062f\u06cc"));
	}

	@Test
	public void persianKehehAndYehTakeTheArabicForms() {
		// yek: yeh initial, keheh in the kaf final form; ki: kaf initial, yeh final as alef maksura.
		assertEquals(asSources("\ufef3\ufeda"), farsiSaz.FarsiString("\u06cc\u06a9"));
		assertEquals(asSources("\ufedb\ufef0"), farsiSaz.FarsiString("\u06a9\u06cc"));
	}

	@Test
	public void lamAlefBecomesTheLigature() {
		// salam: the ligature joins the seen before it; la alone is the isolated ligature.
		assertEquals(asSources("\ufeb3\ufefc\ufee1"), farsiSaz.FarsiString("\u0633\u0644\u0627\u0645"));
		assertEquals(asSources("\ufefb"), farsiSaz.FarsiString("\u0644\u0627"));
	}

	@Test
	public void eachLineIsConvertedAndTheLinesKeepTheirOrder() {
		// The leading empty line stays empty, each line is converted on its own, and the space and
		// digits of the last line come through beside the letters.
		assertEquals("\n" + asSources("\ufefb") + "\n" + asSources("\ufee3\ufee6 33"),
				farsiSaz.FarsiString("\n\u0644\u0627\n\u0645\u0646 33"));
	}
}
