/*
 * Builds the app's Material 3 Typography once, in the static initializer, from fifteen TextStyles
 * that all use the system default font family with either medium or regular (W400) weight. Each
 * style gets a font size, letter spacing and line height in sp. A few sp values are reused across
 * styles, and one letter spacing is negated. The result is exposed as one static field for theme
 * code to pass on.
 */
package com.app.tortanex.ui.theme.material3;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnit;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TypeKt {
    public static final Typography AppTypography;

    static {
        DefaultFontFamily defaultFontFamily = SystemFontFamily.Default;
        FontWeight fontWeight = FontWeight.Medium;
        FontWeight fontWeight2 = FontWeight.W400;
        // 0.10000000149011612 is the float 0.1f widened to double, so this is 0.1sp letter
        // spacing.
        long sp = TextUnitKt.getSp(0.10000000149011612);
        long sp2 = TextUnitKt.getSp(20);
        long sp3 = TextUnitKt.getSp(14);
        // Font size is the second argument, letter spacing the fifth and line height the seventh;
        // here that gives 14sp text, 0.1sp spacing and a 20sp line.
        TextStyle textStyle = new TextStyle(0L, sp3, fontWeight, defaultFontFamily, sp, 0, sp2, 16645977);
        long sp4 = TextUnitKt.getSp(0.5d);
        long sp5 = TextUnitKt.getSp(16);
        long sp6 = TextUnitKt.getSp(12);
        TextStyle textStyle2 = new TextStyle(0L, sp6, fontWeight, defaultFontFamily, sp4, 0, sp5, 16645977);
        long sp7 = TextUnitKt.getSp(0.5d);
        long sp8 = TextUnitKt.getSp(16);
        long sp9 = TextUnitKt.getSp(11);
        TextStyle textStyle3 = new TextStyle(0L, sp9, fontWeight, defaultFontFamily, sp7, 0, sp8, 16645977);
        long sp10 = TextUnitKt.getSp(0.5d);
        long sp11 = TextUnitKt.getSp(24);
        long sp12 = TextUnitKt.getSp(16);
        TextStyle textStyle4 = new TextStyle(0L, sp12, fontWeight2, defaultFontFamily, sp10, 0, sp11, 16645977);
        long sp13 = TextUnitKt.getSp(0.25d);
        long sp14 = TextUnitKt.getSp(20);
        // Reuses the 14sp size from sp3, this time with regular weight and 0.25sp spacing.
        TextStyle textStyle5 = new TextStyle(0L, sp3, fontWeight2, defaultFontFamily, sp13, 0, sp14, 16645977);
        long sp15 = TextUnitKt.getSp(0.4000000059604645);
        long sp16 = TextUnitKt.getSp(16);
        TextStyle textStyle6 = new TextStyle(0L, sp6, fontWeight2, defaultFontFamily, sp15, 0, sp16, 16645977);
        long sp17 = TextUnitKt.getSp(0);
        long sp18 = TextUnitKt.getSp(40);
        long sp19 = TextUnitKt.getSp(32);
        TextStyle textStyle7 = new TextStyle(0L, sp19, fontWeight2, defaultFontFamily, sp17, 0, sp18, 16645977);
        long sp20 = TextUnitKt.getSp(0);
        long sp21 = TextUnitKt.getSp(36);
        long sp22 = TextUnitKt.getSp(28);
        TextStyle textStyle8 = new TextStyle(0L, sp22, fontWeight2, defaultFontFamily, sp20, 0, sp21, 16645977);
        long sp23 = TextUnitKt.getSp(0);
        long sp24 = TextUnitKt.getSp(32);
        long sp25 = TextUnitKt.getSp(24);
        TextStyle textStyle9 = new TextStyle(0L, sp25, fontWeight2, defaultFontFamily, sp23, 0, sp24, 16645977);
        long sp26 = TextUnitKt.getSp(0.25d);
        // Negating a TextUnit is undefined for Unspecified, so this check guards the negation
        // below; 0.25sp is specified, so it does not throw here.
        if (TextUnitKt.isUnspecified__R2X_6o(sp26)) {
            throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
        }
        long sp27 = TextUnitKt.getSp(64);
        long sp28 = TextUnitKt.getSp(57);
        // Negates the 0.25sp value while the masked high bits keep the sp unit type, giving
        // -0.25sp letter spacing for 57sp text on a 64sp line.
        TextStyle textStyle10 = new TextStyle(0L, sp28, fontWeight2, defaultFontFamily, TextUnitKt.pack(-TextUnit.getValue_impl(sp26), 0xff00000000L & sp26), 0, sp27, 16645977);
        long sp29 = TextUnitKt.getSp(0);
        long sp30 = TextUnitKt.getSp(52);
        long sp31 = TextUnitKt.getSp(45);
        TextStyle textStyle11 = new TextStyle(0L, sp31, fontWeight2, defaultFontFamily, sp29, 0, sp30, 16645977);
        long sp32 = TextUnitKt.getSp(0);
        long sp33 = TextUnitKt.getSp(44);
        long sp34 = TextUnitKt.getSp(36);
        TextStyle textStyle12 = new TextStyle(0L, sp34, fontWeight2, defaultFontFamily, sp32, 0, sp33, 16645977);
        long sp35 = TextUnitKt.getSp(0);
        long sp36 = TextUnitKt.getSp(28);
        long sp37 = TextUnitKt.getSp(22);
        TextStyle textStyle13 = new TextStyle(0L, sp37, fontWeight2, defaultFontFamily, sp35, 0, sp36, 16645977);
        long sp38 = TextUnitKt.getSp(0.15000000596046448);
        long sp39 = TextUnitKt.getSp(24);
        TextStyle textStyle14 = new TextStyle(0L, sp12, fontWeight, defaultFontFamily, sp38, 0, sp39, 16645977);
        long sp40 = TextUnitKt.getSp(0.10000000149011612);
        long sp41 = TextUnitKt.getSp(20);
        TextStyle textStyle15 = new TextStyle(0L, sp3, fontWeight, defaultFontFamily, sp40, 0, sp41, 16645977);
        // Typography takes styles in the order display, headline, title, body, label, each as
        // large, medium, small; so the 57sp display large comes first and the 11sp label small
        // last.
        AppTypography = new Typography(textStyle10, textStyle11, textStyle12, textStyle7, textStyle8, textStyle9, textStyle13, textStyle14, textStyle15, textStyle4, textStyle5, textStyle6, textStyle, textStyle2, textStyle3);
    }
}
