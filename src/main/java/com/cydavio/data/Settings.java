/*
 * Mutable defaults shared by the whole game; AssetsHelper and FakeButton read soundEnabled and the
 * two volumes, which start at half.
 */
package com.cydavio.data;

public class Settings {

    public static int kiteNo = 1;
    public static int usedKite = 0;
    public static float timer = 0.0f;
    public static float distance = 0.0f;
    public static int healthNum = 6;
    public static boolean soundEnabled = true;
    public static float soundVolume = 0.5f;
    public static float musicVolume = 0.5f;
    public static int score = 0;
}
