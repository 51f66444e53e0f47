/*
 * Raw resource ids held as public static ints, which a static initializer assigns when the class
 * first loads.
 */
package com.telrano.core;

public final class RawIds {
    static {
        anathomy = 2131099648;
        astronomy = 2131099649;
        bio = 2131099650;
        botan = 2131099651;
        calc = 2131099652;
        chem = 2131099653;
        content = 2131099654;
        diffur = 2131099655;
        dynamic = 2131099656;
        et = 2131099657;
        geo = 2131099658;
        history = 2131099659;
        kinematic = 2131099660;
        math = 2131099661;
        phys = 2131099662;
        phys_old = 2131099663;
        physen = 2131099664;
        pubring = 2131099665;
        radio = 2131099666;
        ru = 2131099667;
        social = 2131099668;
        statics = 2131099669;
        test = 2131099670;
        tri = 2131099671;
        tv = 2131099672;
        zoo = 2131099673;
        zphys = 2131099674;
    }

    /**
     * Being non-final, these are read at runtime instead of being inlined into callers.
     * Reassigning one makes every later lookup through that field open a different resource.
     */
    public static int anathomy;
    public static int astronomy;
    public static int bio;
    public static int botan;
    public static int calc;
    public static int chem;
    public static int content;
    public static int diffur;
    public static int dynamic;
    public static int et;
    public static int geo;
    public static int history;
    public static int kinematic;
    public static int math;
    public static int phys;
    public static int phys_old;
    public static int physen;
    public static int pubring;
    public static int radio;
    public static int ru;
    public static int social;
    public static int statics;
    public static int test;
    public static int tri;
    public static int tv;
    public static int zoo;
    public static int zphys;
}
