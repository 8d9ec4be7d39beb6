/*
 * Holds a color as hue, chroma, lightness J, a derived lightness and a/b coordinates, and converts
 * between that and packed ARGB ints. fromInt runs forward: it linearizes the channels, maps them
 * to XYZ, then to CAM16 RGB, scales them by the default conditions' rgbD, compresses each channel
 * and combines them into opponent axes that give hue, J and chroma. fromJch builds an instance
 * straight from J, chroma and hue under the same default conditions. viewed runs the chain
 * backwards for given conditions and hands the XYZ result to ArgbColors.fromXyz.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
    /**
     * Hue in degrees. fromInt keeps it in [0, 360); fromJch stores the caller's value unchanged.
     */
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Derived from J as 1.7·J/(0.007·J+1): J = 100 gives 170/1.7 = 100, and J = 50 gives 85/1.35 ≈
     * 63.
     */
    public final float jStar;
    /**
     * aStar and bStar are the cosine and sine parts of the log-compressed mStar at the hue angle.
     */
    public final float aStar;
    public final float bStar;

    public Cam16Color(float hue, float chroma, float lightness, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static Cam16Color fromInt(int argb) {
        ColorSpaceWhitePoint conditions = ColorSpaceWhitePoint.DEFAULT;
        float red = ColorUtils2.linearized(Color.red(argb));
        float green = ColorUtils2.linearized(Color.green(argb));
        float blue = ColorUtils2.linearized(Color.blue(argb));
        float[][] srgbToXyz = ColorUtils2.SRGB_TO_XYZ;
        float[] xRow = srgbToXyz[0];
        float x = xRow[0] * red + xRow[1] * green + xRow[2] * blue;
        float[] yRow = srgbToXyz[1];
        float y = yRow[0] * red + yRow[1] * green + yRow[2] * blue;
        float[] zRow = srgbToXyz[2];
        float z = zRow[0] * red + zRow[1] * green + zRow[2] * blue;
        float[][] xyzToCam = ColorUtils2.XYZ_TO_CAM16RGB;
        float[] rRow = xyzToCam[0];
        float rT = rRow[0] * x + rRow[1] * y + rRow[2] * z;
        float[] gRow = xyzToCam[1];
        float gT = gRow[0] * x + gRow[1] * y + gRow[2] * z;
        float[] bRow = xyzToCam[2];
        float bT = bRow[0] * x + bRow[1] * y + bRow[2] * z;
        float[] rgbD = conditions.rgbD;
        float flRoot = conditions.flRoot;
        float surroundFactor = conditions.surroundFactor;
        float aw = conditions.aw;
        float rD = rgbD[0] * rT;
        float gD = rgbD[1] * gT;
        float bD = rgbD[2] * bT;
        float fl = conditions.fl;
        // Each adapted channel is compressed by its magnitude with exponent 0.42, and the sign is
        // put back on the next lines so negative channels stay negative.
        float rAF = (float) Math.pow(Math.abs(rD) * fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * fl / 100.0, 0.42);
        // Maps the compressed value x through 400·x/(x+27.13), which nears 400 as x grows; x =
        // 27.13 gives 200.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        double bADouble = bA;
        // Opponent color dimensions
        float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float b = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gAScaled = gA * 20.0F;
        // u goes into the chroma denominator (u + 0.305), and p2 into the lightness J below.
        float u = (21.0F * bA + (rA * 20.0F + gAScaled)) / 20.0F;
        float p2 = (rA * 40.0F + gAScaled + bA) / 20.0F;
        // atan2 gives −180..180 degrees, and the wrap moves this into [0, 360): b = −1, a = 0
        // gives −90, which becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        // J is the ratio p2·nbb/aw raised to zExponent·surroundFactor, times 100, so a ratio of
        // exactly 1 gives J = 100.
        float j = (float) Math.pow(p2 * conditions.nbb / aw, conditions.zExponent * surroundFactor) * 100.0F;
        Math.sqrt(j / 100.0F);
        float awPlus4 = aw + 4.0F;
        // t scales the opponent magnitude sqrt(a²+b²) by a hue factor (cos(h+2)+3.8)/4 and the nc,
        // ncb constants, then divides by u + 0.305.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * conditions.nc * conditions.ncb * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        // alpha is t to the power 0.9 times a factor from backgroundRatio; chroma then multiplies
        // alpha by sqrt(J/100), so J = 0 gives chroma 0.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, conditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * surroundFactor / awPlus4);
        // Log-compresses flRoot·chroma: chroma 0 gives log(1) = 0, so aStar and bStar are both 0
        // for an achromatic color.
        float mStar = (float) Math.log(flRoot * chroma * 0.0228F + 1.0F) * 43.85965F;
        double hueRad = hueRadians;
        float aStar = mStar * (float) Math.cos(hueRad);
        float bStar = mStar * (float) Math.sin(hueRad);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Computes only the derived coordinates. J, chroma and hue are stored as given, with no
     * wrapping or clamping.
     */
    public static Cam16Color fromJch(float j, float chroma, float hue) {
        ColorSpaceWhitePoint conditions = ColorSpaceWhitePoint.DEFAULT;
        float surroundFactor = conditions.surroundFactor;
        double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        float awPlus4 = conditions.aw + 4.0F;
        float m = conditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(jRatio) * conditions.surroundFactor / awPlus4);
        // Uses the same mStar formula as fromInt, applied to flRoot·chroma.
        float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, chroma, j, 1.7F * j / (0.007F * j + 1.0F), aStar, bStar);
    }

    /**
     * Inverse of fromInt under the given conditions. It rebuilds alpha and t, then the opponent
     * a/b, then the compressed channels. It undoes the compression and the rgbD scaling, and maps
     * the result to XYZ.
     */
    public final int viewed(ColorSpaceWhitePoint conditions) {
        float chroma = this.chroma;
        float lightness = this.lightness;
        float alpha;
        // A chroma or J of 0 sets alpha to 0, which avoids dividing by sqrt(0) and gives an
        // achromatic color.
        if (chroma != 0.0 && lightness != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        double alphaDouble = alpha;
        float n = conditions.backgroundRatio;
        float fl = conditions.fl;
        // The power 1/0.9 undoes the forward step t^0.9 after the background factor is divided
        // out.
        float t = (float) Math.pow(alphaDouble / Math.pow(1.64 - Math.pow(0.29, n), 0.73), 1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // ac inverts the J formula: aw·(J/100)^(1/(surroundFactor·zExponent)).
        float ac = conditions.aw * (float) Math.pow(lightness / 100.0, 1.0 / conditions.surroundFactor / conditions.zExponent);
        float p1 = eHue * 3846.1538F * conditions.nc * conditions.ncb;
        float p2 = ac / conditions.nbb;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves for the opponent magnitude from t, the hue and p2; a and b are its cosine
        // and sine parts.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float p2Scaled = p2 * 460.0F;
        // These linear combinations of p2, a and b, each over 1403, recover the three compressed
        // channels.
        float rA = (288.0F * b + (451.0F * a + p2Scaled)) / 1403.0F;
        float gA = (p2Scaled - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (p2Scaled - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverts 400·x/(x+27.13) for each channel. The max with 0 clamps negative bases, and the
        // power 1/0.42 undoes the forward exponent.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rSign = Math.signum(rA);
        // 100/fl undoes the forward factor fl/100.
        float flScale = 100.0F / fl;
        float rC = rSign * flScale * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * flScale * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * flScale * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbD = conditions.rgbD;
        // Dividing by rgbD undoes the forward adaptation scaling, channel by channel.
        float rF = rC / rgbD[0];
        float gF = gC / rgbD[1];
        float bF = bC / rgbD[2];
        float[][] camToXyz = ColorUtils2.CAM16RGB_TO_XYZ;
        float[] xRow = camToXyz[0];
        float x = xRow[0] * rF + xRow[1] * gF + xRow[2] * bF;
        float[] yRow = camToXyz[1];
        float y = yRow[0] * rF + yRow[1] * gF + yRow[2] * bF;
        float[] zRow = camToXyz[2];
        float z = zRow[0] * rF + zRow[1] * gF + zRow[2] * bF;
        return ArgbColors.fromXyz(x, y, z);
    }
}
