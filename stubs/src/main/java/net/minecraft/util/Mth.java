// Stand-in for net.minecraft.util.Mth (Minecraft 1.20.1): the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static final float f_144833_ = (float) Math.PI / 180;
    public static final float f_144834_ = 57.295776F;

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14031_(float radians) {
        // Exact Math.sin, and m_14089_ is exact Math.cos; the real ones read a lookup table, so
        // values differ slightly.
        return (float) Math.sin(radians);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static int m_14107_(double value) {
        return (int) Math.floor(value);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Brings an angle into -180..180. */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) wrapped -= 360.0F;
        if (wrapped < -180.0F) wrapped += 360.0F;
        return wrapped;
    }

    /** Turns {@code from} toward {@code to} by at most {@code maxStep} degrees. */
    public static float m_14148_(float from, float to, float maxStep) {
        return from + m_14036_(m_14177_(to - from), -maxStep, maxStep);
    }
}
