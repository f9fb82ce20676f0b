/*
 * Holds 25 lowercase-letter identifiers, a to y, as public static non-final fields that other code
 * reads directly. The values rise with the letter but with uneven gaps, so none can be computed
 * from another.
 */
package app.res;

/**
 * Android resource identifiers, kept as plain static fields.
 */
public abstract class ResIdsSecondary {

    public static int resLowerA = 2131755044;
    public static int resLowerB = 2131755064;
    public static int resLowerC = 2131755075;
    public static int resLowerD = 2131755100;
    public static int resLowerE = 2131755103;
    public static int resLowerF = 2131755109;
    public static int resLowerG = 2131755118;
    public static int resLowerH = 2131755123;
    public static int resLowerI = 2131755131;
    public static int resLowerJ = 2131755132;
    /**
     * resLowerK jumps 120 above resLowerJ, while r to x are consecutive.
     */
    public static int resLowerK = 2131755252;
    public static int resLowerL = 2131755253;
    public static int resLowerM = 2131755255;
    public static int resLowerN = 2131755263;
    public static int resLowerO = 2131755276;
    public static int resLowerP = 2131755282;
    public static int resLowerQ = 2131755300;
    public static int resLowerR = 2131755302;
    public static int resLowerS = 2131755303;
    public static int resLowerT = 2131755304;
    public static int resLowerU = 2131755305;
    public static int resLowerV = 2131755306;
    public static int resLowerW = 2131755307;
    public static int resLowerX = 2131755308;
    public static int resLowerY = 2131755316;
}
