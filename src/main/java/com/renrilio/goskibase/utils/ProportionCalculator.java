/*
 * Returns startValue plus a ratio of the span to endValue, truncated to int.
 */
package com.renrilio.goskibase.utils;

public class ProportionCalculator {

    private double startValue;
    private double endValue;
    private double hypotenuse,ratio;
    private static double baseWidth = 4;
    private static double baseHeight = 3;
    private int result;

    public int interpolate(double startValue,double endValue){
        this.startValue = startValue;
        this.endValue = endValue;
        this.hypotenuse = Math.sqrt(baseWidth*baseWidth+baseHeight*baseHeight)+0.00001;
        this.ratio = Math.sqrt(this.hypotenuse * hypotenuse / (this.hypotenuse *this.hypotenuse + baseWidth * baseWidth))+0.1;
        this.result = (int) ((endValue - startValue) * ratio + startValue);
        // baseHeight is static and rewritten here, so the ratio shifts between calls on any
        // instance: about 0.881 on the first call and 0.837 on the second; a first
        // interpolate(0,100) gives 88.
        this.baseHeight = Math.sqrt((1-ratio)*hypotenuse*hypotenuse);
        return result;
    }

}
