/*
 * Defines the store palette as packed Compose color values. It also defines eight RadioGroupColors
 * sets, covering the premier and classic tiers in light and dark themes, each with an unselected
 * and a selected variant.
 */
package com.app.tortanex.ui.store;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ColorsKt {

    /**
     * The same value is also the action color of PremierSelectedLightGroupColors.
     */
    public static final long subRed = ColorKt.Color(4290848557L);

    public static final long shadesRed = ColorKt.Color(4294962156L);

    public static final long subBlue = ColorKt.Color(4280461273L);

    public static final long shadesBlue = ColorKt.Color(4293064191L);


    /**
     * Each set passes its container, action and secondary text colors in that constructor order,
     * so swapping arguments would recolor the wrong element without any error.
     */
    public static final RadioGroupColors PremierLightGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4294960870L),
                    ColorKt.Color(4290918979L),
                    ColorKt.Color(4285733402L));

    public static final RadioGroupColors PremierSelectedLightGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4294950847L),
                    ColorKt.Color(4290848557L),
                    ColorKt.Color(4286586141L));

    /**
     * Neither premier dark set reuses a value from the premier light sets.
     */
    public static final RadioGroupColors PremierDarkGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4282263331L),
                    ColorKt.Color(4291585638L),
                    ColorKt.Color(4290935932L));

    public static final RadioGroupColors PremierSelectedDarkGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4292579215L),
                    ColorKt.Color(4288225055L),
                    ColorKt.Color(4287372320L));


    public static final RadioGroupColors ClassicLightGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4293326847L),
                    ColorKt.Color(4283928002L),
                    ColorKt.Color(4280110720L));

    /**
     * Shares its secondary text color with ClassicLightGroupColors, so in the classic light theme
     * only the container and action colors change on selection.
     */
    public static final RadioGroupColors ClassicSelectedLightGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4291095295L),
                    ColorKt.Color(4281038530L),
                    ColorKt.Color(4280110720L));

    public static final RadioGroupColors ClassicDarkGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4280693304L),
                    ColorKt.Color(4286698746L),
                    ColorKt.Color(4285906656L));

    public static final RadioGroupColors ClassicSelectedDarkGroupColors =
            new RadioGroupColors(
                    ColorKt.Color(4282406507L),
                    ColorKt.Color(4281440757L),
                    ColorKt.Color(4283603404L));
}
