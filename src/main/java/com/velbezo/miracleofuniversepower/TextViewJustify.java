package com.velbezo.miracleofuniversepower;

import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Justifies TextView text by widening the spaces in every wrapped line except the last line of
 * each paragraph.
 */
public class TextViewJustify {

    /**
     * One Paint shared by every call. Its typeface is reset from the TextView on each call.
     */
    final static Paint paint = new Paint();

    /**
     * This function justifies text to screen width if it exceeds paragraph limits
     */
    public static void justifyText(TextView tv, float clipWidth) {
        String txt = tv.getText().toString();
        paint.setTypeface(tv.getTypeface());
        String paragraphs[] = txt.split("\\n");
        // Leaves a 5 px margin, for example a clipWidth of 300 gives lines of at most 295.
        float maximumWidth=clipWidth-5;
        for (int i = 0; i < paragraphs.length; i++) {
            // Paragraphs that already fit are left as they are.
            if (paint.measureText(paragraphs[i]) > maximumWidth) { // greater than limit, justification required
                paragraphs[i] = wrapWords(paragraphs[i], maximumWidth, paint);
                String[] lines = paragraphs[i].split("\\n"); // split lines
                for (int j = 0; j < lines.length - 1; j++) { // don't justify last line
                    // wrapWords puts a space after every word. The trailing one is removed so it
                    // is not widened.
                    lines[j] = justifyLine(removeLastOccurrence(lines[j]," "), maximumWidth, paint);
                }
                StringBuilder result = new StringBuilder();
                for (int k = 0; k < lines.length; k++) {
                    String nl = (k + 1 < lines.length) ? "\n" : "";
                    result.append(lines[k] + nl);
                }
                paragraphs[i] = result.toString();
            }
        }
        StringBuilder result = new StringBuilder();
        // Every paragraph, including the last, gets a newline, so the text always ends with "\n".
        for (String para : paragraphs) result.append(para + "\n");
        tv.setGravity(Gravity.LEFT);
        tv.setText(result);
    }

    /**
     * Real wordwrap enters space instead of replacing it, implement real deal
     */
    private static String wrapWords(String inputString, float scrw, Paint paint) {
        // Splits on single whitespace characters, so runs of spaces produce empty words.
        String words[] = inputString.split("\\s");
        StringBuilder sb = new StringBuilder();
        // The first time through, sb is just "\n", whose split is empty. The index then throws and
        // the catch skips it, so the first word never starts a new line.
        sb.append("\n");
        for (int i = 0; i < words.length; i++) {
            float wordWidth = paint.measureText(words[i]);
            String lines[] = sb.toString().split("\\n");
            try {
                // Starts a new line when the word would push the current line past scrw. A word
                // wider than scrw alone still gets a line of its own.
                if ((wordWidth + paint.measureText(lines[lines.length - 1])) > scrw)
                    sb.append("\n");
            } catch (Exception e) {
            }
            sb.append(words[i] + " ");
        }
        // Drops the leading newline added above.
        return sb.toString().replaceFirst("\\n", "");
    }

    // remove the last occurrence of sub from s
    // - if no occurrence exists, then s is returned unchanged
    private static String removeLastOccurrence(String s, String sub) {
        String res = s;
        int index;
            index = res.lastIndexOf(sub);
            if (index >= 0) {
                if (index == 0) {
                    res = res.substring(1);
                } else if (index == res.length() - 1) {
                    res = res.substring(0, index);
                } else {
                    res = res.substring(0, index) +
                            res.substring(index+sub.length());
                }
            }
        return res;
    }

    /**
     * Inserts placeholder spacing after spaces until the line reaches the given width
     */
    private static String spreadSpaces(String s, float scrw, Paint paint) {
        // The placeholder is a random float's text, for example "2.731". It must not already occur
        // in s, so the final replace touches only inserted copies.
        float probe_len = (float) (Math.random() * 5.12f);
        while (s.contains(Float.toString(probe_len)) || probe_len < 0.001f) // below 0.001 it prints as 1.0E-4, and E-4 is no range for the pattern below
            probe_len = (float) (Math.random() * 5.12f);
        String sp = Float.toString(probe_len);
        int times = 0;
        // Inserts at most 100 placeholders per call.
        while (paint.measureText(s) < scrw && times < 100) {
            // Inserts the placeholder after the first space whose next character is not one of the
            // placeholder's characters, so each pass widens a different gap.
            s = s.replaceFirst(" ([^" + sp + "])", " " + sp + "$1");
            // Each placeholder later becomes one space, so the target grows by the placeholder
            // width minus the space width. For example, 20 px minus 4 px adds 16 px per insert.
            scrw = paint.measureText(sp) + scrw - paint.measureText(" ");
            times++;
        }
        return s.replaceAll(sp, " ");
    }

    /**
     * Account for full line spacing with real screen width
     */
    private static String justifyLine(String s, float screenwidth, Paint paint) {
        // Repeats spreading until the line reaches the width, because one pass can stop at 100
        // inserts.
        while (paint.measureText(s) < screenwidth && s.trim().contains(" ")) { // a single word has no space to spread
            s = spreadSpaces(s, screenwidth, paint);
        }
        return s;
    }

}
