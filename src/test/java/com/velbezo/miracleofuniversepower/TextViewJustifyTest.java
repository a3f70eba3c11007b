/*
 * Checks TextViewJustify.justifyText on a plain TextView at a width of 30. A long paragraph must
 * wrap into 4 lines and keep its words in order. Each line but the last must spread to a measured
 * width of 25. A word wider than the line must not make it loop forever.
 */
package com.velbezo.miracleofuniversepower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewJustifyTest {

	@Test
	public void wideParagraphIsWrappedAndSpreadToTheWidth() {
		String paragraph = "Start each morning by thanking the universe for the day ahead and for all it brings.";
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		tv.setText(paragraph);
		TextViewJustify.justifyText(tv, 30);

		String text = tv.getText().toString();
		assertFalse(text.contains("\\"));
		assertEquals(paragraph, text.replaceAll("\\s+", " ").trim());
		String[] lines = text.split("\n");
		assertEquals(4, lines.length);
		for (int i = 0; i < lines.length - 1; i++) {
			assertEquals(text, 25, tv.getPaint().measureText(lines[i]), 0);
		}
	}

	@Test
	public void lineOfOneShortWordIsLeftAsItIs() throws Exception {
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		tv.setText("Gratitude thankfulnessforeverythinginlife opens doors");
		// Runs on a daemon thread with a 10-second join, so a justify that never returns fails the
		// test instead of hanging it.
		Thread justify = new Thread(() -> TextViewJustify.justifyText(tv, 30));
		justify.setDaemon(true);
		justify.start();
		justify.join(10000);

		assertFalse("justifying never ends", justify.isAlive());
		assertEquals("Gratitude\nthankfulnessforeverythinginlife\nopens doors \n", tv.getText().toString());
	}
}
