package com.belmemex.fenlabex.common.widget;

import android.text.SpannableStringBuilder;

public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

    /**
     * Starts empty; the argument passed to super is a zero-length literal.
     */
    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        // Covers the whole text; a null text throws here.
        super(text, 0, text.length());
    }

    public SpannableStringBuilderAllVer(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text) {
        if (text == null) return this;
        int start = length();
        // Appends by replacing the empty range at the end, so spans inside text are copied along
        // with it. A null text is ignored rather than inserted.
        replace(start, start, text, 0, text.length());
        return this;
    }

    /**
     * Appends the character sequence {@code text} and spans {@code what} over the appended part.
     * See {@link android.text.Spanned} for an explanation of what the flags mean.
     *
     * @param text  The character sequence to append.
     * @param what  The object to be spanned over the appended text.
     * @param flags See {@link android.text.Spanned}.
     * @return This {@code SpannableStringBuilder}.
     */
    @Override
    public SpannableStringBuilderAllVer append(CharSequence text, Object what, int flags) {
        if (text == null) return this;
        // The span covers only the new part: for example, with 5 existing chars and "abc"
        // appended, the span runs over [5, 8).
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }
}
