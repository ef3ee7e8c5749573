/*
 * Reads the gid of every tile in the first layer of a TMX level into a flat string list, then
 * getPlatform unpacks that list into a 10 by 50 integer grid. loadLevels must run before
 * getPlatform, which reads map by index.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import java.io.IOException;
import java.util.ArrayList;

public class LevelLoader {
	
	public ArrayList<String> map = new ArrayList<String>();
	public static int levelnum = 1;
	/**
	 * These loop counters are static, so all LevelLoader instances share them.
	 */
	private static int i;
	private static int j;
	private static int k;
	
	public int[][] gridArray = new int[10][50];

	public LevelLoader() {

	}
	
	public void loadLevels() {

		XmlReader xr = new XmlReader();
		Element e1 = null;

		try {
			e1 = xr.parse(Gdx.files.internal("data/level1.tmx"));
		} catch (IOException e) {
			e.printStackTrace();
		}

		Element e2;
		e2 = e1.getChildByName("layer");
		Element e3 = e2.getChildByName("data");

		for (i = 0; i < e3.getChildCount(); i++) {
			map.add(e3.getChild(i).getAttribute("gid"));
		}
	}
	
	public void getPlatform(){
		// Walks the list backwards from index 499, the last of 10 × 50 = 500 tiles. Each column i
		// is filled from row 9 down to 0, so gridArray[9][0] = map[499], gridArray[0][0] =
		// map[490] and gridArray[9][1] = map[489]. The list must hold at least 500 numeric
		// strings, or get or parseInt throws.
		k = 499;
		for (i=0;i<50;i++){
			for (j=9;j>-1;j--){
				gridArray[j][i] = Integer.parseInt(map.get(k));
				k--;
			}
		}
	}
}
