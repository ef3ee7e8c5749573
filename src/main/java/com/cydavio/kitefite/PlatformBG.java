/*
 * Builds the level's scenery from the tile grid that LevelLoader reads: numbered platform pieces,
 * trees, clouds, rockets, birds and the heart and killer kites. The constructor makes every
 * object. getPlatformBG must then run to place them, using fixed grid cells plus randomized
 * heights. checkForTree later pushes a kite sideways when it is level with a tree.
 */
package com.cydavio.kitefite;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydavio.data.AssetsHelper;

import java.util.Random;

public class PlatformBG {

	private TextureRegion platformbg;
	/**
	 * The level is ten cells across. assumedWidth and assumedHeight are integers, because the code
	 * assigns assumedWidth to an int, so this is integer division and any remainder is dropped.
	 */
	public static float width = AssetsHelper.assumedWidth / 10;
	public static float height = AssetsHelper.assumedHeight / 10;
	private LevelLoader level = new LevelLoader();
	private Random ranX = new Random();
	private Random ranY = new Random();
	private int pid;
	private int j;
	private int i;
	public float randX;
	public float randY;
	public float X=0;
	public float Y=0;
	private int rangeX;
	private int rangeY;
	public Obstacles[] platform;
	public Obstacles[] treeL;
	public Obstacles treeR1;
	public Obstacles treeR2;
	private int treeLNum;
	public Obstacles[] cloud;
	public Obstacles rocket1;
	public Obstacles rocket2;
	public Obstacles yellowBord;
	public MoovingObject birdB;
	public MoovingObject birdBL;
	public MoovingObject birdBR;
	public MoovingObject heartKite;
	public MoovingObject killerKite;

	public PlatformBG() {

		level.loadLevels();
		level.getPlatform();
		// There is one Obstacles object per tile id from 0 to 21, so each id can appear at only
		// one place on screen.
		platform = new Obstacles[22];
		treeL = new Obstacles[2];
		cloud = new Obstacles[4];
		yellowBord = new Obstacles(18);
		treeR1 = new Obstacles(7);
		treeR2 = new Obstacles(13);
		rocket1 = new Obstacles(21);
		rocket2 = new Obstacles(21);
		for (i=0;i<22;i++){
			platform[i] = new Obstacles(i);
		}
		treeLNum = 2;
		for (i=0;i<treeLNum;i++){
			treeL[i] = new Obstacles(14);
		}
		for (i=0;i<4;i++){
			cloud[i] = new Obstacles(20);
		}		
		birdB = new MoovingObject(4);
		birdBL = new MoovingObject(5);
		birdBR = new MoovingObject(6);
		heartKite = new MoovingObject(7);
		killerKite = new MoovingObject(8);		
	}

	public float randomX() {
		rangeX = AssetsHelper.assumedWidth - 1 + 1;
		// The result is from 1 to assumedWidth inclusive, because nextInt gives 0 to assumedWidth
		// - 1.
		randX = ranX.nextInt(rangeX) + 1;
		return randX;
	}

	public float randomX(float max, float min) {
		// Both bounds are inclusive, and fractions are truncated. For example, max 70.9 and min
		// 30.2 give nextInt(41) + 30, which is from 30 to 70. If max is smaller than min - 1, the
		// range is zero or less and nextInt throws.
		rangeX = (int) (max - min + 1);
		randX = ranX.nextInt(rangeX) + (int) min;
		return randX;
	}

	public float randomY(float max, float min) {
		rangeY = (int) (max - min + 1);
		randY = ranY.nextInt(rangeY) + (int) min;
		return randY;
	}
	
	/**
	 * The kite is tested against three height bands in order: treeL[0], then treeL[1], then
	 * platform[4]. Only the first band that matches counts. Each band runs from one cell below the
	 * object's Y to three cells above it. For example, with Y = 100 and height = 48, the band is
	 * 52 < kite.Y < 244. The kite is pushed one cell right if left is set and one cell left
	 * otherwise. kite.X is changed in place and also returned.
	 */
	public float checkForTree(MoovingObject kite){
		/* This method checks whether the kite is on the tree or not and if so 
		  this makes the needed changes */
		if (kite.Y > treeL[0].Y - height && kite.Y < treeL[0].Y + height*3)
		{
			if (kite.left)
			{
				kite.X += width;
			} 
			else
			{
				kite.X -= width;
			}
		}
		else if (kite.Y > treeL[1].Y - height && kite.Y < treeL[1].Y + height*3)
		{
			if (kite.left)
			{
				kite.X += width;
			}
			else
			{
				kite.X -= width;
			}
		}
		else if (kite.Y > platform[4].Y - height && kite.Y < platform[4].Y + height*3)
		{
			if (kite.left)
			{
				kite.X += width;
			} 
			else 
			{
				kite.X -= width;
			}
		}
		return kite.X;
	}
	
	public void getPlatformBG(){
		// treeLNum is reused as the index of the next left tree. The grid must hold at most two
		// cells with id 14, or treeL overflows.
		treeLNum=0;
		for (i=0;i<10;i++){
			for (j=0;j<50;j++){
				// Scanning goes column by column, with the outer loop over i and the inner over j.
				// Because each id has a single object, the last cell with an id in that order sets
				// its final position. Ids 7, 13 and 14 also place their platform objects here,
				// besides the trees below.
				for(pid=1; pid<22; pid++){
					if (level.gridArray[i][j] == pid){
						if (pid == 11){
							platform[pid].X = i*width;
							platform[pid].Y = j*height + AssetsHelper.convertHeight(40);
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 2){
							platform[pid].X = i*width;
							platform[pid].Y = j*height + height/2;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 4){
							// Id 4 is shifted three cells left. A cell at i = 5 puts it at 2 ×
							// width.
							platform[pid].X = i*width - width*3;
							platform[pid].Y = j*height;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 12){
							platform[pid].X = i*width - width/2;
							platform[pid].Y = j*height + height/4;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 16){
							platform[pid].X = i*width;
							platform[pid].Y = j*height + height/2;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 17){
							platform[pid].X = i*width;
							platform[pid].Y = j*height + height/3;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else if (pid == 8){
							platform[pid].X = i*width - width;
							platform[pid].Y = j*height;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}
						else{
							platform[pid].X = i*width;
							platform[pid].Y = j*height;
							platform[pid].obstacle.setPosition(platform[pid].X, platform[pid].Y);
						}						
					}					
				}
				if ((level.gridArray[i][j] == 14)){
					treeL[treeLNum].obstacle.setPosition(i*width, j*height);
					treeL[treeLNum].X = i*width;
					treeL[treeLNum].Y = j*height;
					treeLNum++;					
				}
				else if ((level.gridArray[i][j] == 13)){
					treeR2.obstacle.setPosition((i*width)-width*2, j*height);
					treeR2.X = (i*width) - width*2;
					treeR2.Y = j*height;
				}
				else if ((level.gridArray[i][j] == 7)){
					treeR1.obstacle.setPosition(i*width-width*2, j*height);
					treeR1.X = (i*width) - width*2;
					treeR1.Y = j*height;
				}
			}
		}
		
		// Clouds 0 and 2 start at the right edge (ten cells) and clouds 1 and 3 start one cell in.
		// Each gets a random height band and is sized two cells wide by one cell high.
		cloud[0].X = width*10;
		cloud[0].Y = randomY(height*46, height*36);
		cloud[0].obstacle.setPosition(cloud[0].X, cloud[0].Y);
		cloud[0].obstacle.setSize(width*2, height);
		
		cloud[1].X = width;
		cloud[1].Y = randomY(height*56, height*46);
		cloud[1].obstacle.setPosition(cloud[1].X, cloud[1].Y);
		cloud[1].obstacle.setSize(width*2, height);
		
		cloud[2].X = width*10;
		cloud[2].Y = randomY(height*70, height*56);
		cloud[2].obstacle.setPosition(cloud[2].X, cloud[2].Y);
		cloud[2].obstacle.setSize(width*2, height);
		
		cloud[3].X = width;
		cloud[3].Y = randomY(height*70, height*56);
		cloud[3].obstacle.setPosition(cloud[3].X, cloud[3].Y);
		cloud[3].obstacle.setSize(width*2, height);
						
		// Birds are placed through their sprites, and the sprite position is then copied into X
		// and Y, so both stay in step.
		birdB.sprite.setY(randomY(height*50, height*40));
		birdB.sprite.setX(width*8);
		birdB.Y = birdB.sprite.getY();
		birdB.X = birdB.sprite.getX();
		
		birdBL.sprite.setY(randomY(height*60, height*50));
		birdBL.sprite.setX(width);
		birdBL.Y = birdBL.sprite.getY();
		birdBL.X = birdBL.sprite.getX();
		
		birdBR.sprite.setY(randomY(height*80, height*60));
		birdBR.sprite.setX(width*8);
		birdBR.Y = birdBR.sprite.getY();
		birdBR.X = birdBR.sprite.getX();
		
		heartKite.X = randomX(width*7, width*3);
		heartKite.Y = randomY(height*35, height*20);
		heartKite.sprite.setPosition(heartKite.X, heartKite.Y);
		
		killerKite.X = randomX(width*7, width*3);
		killerKite.Y = randomY(height*35, height*25);		
		// The killer kite is pushed one cell further from the centre. For example, X = 3 × width
		// lies left of half the width, so it becomes 2 × width.
		if (killerKite.X < AssetsHelper.assumedWidth/2){
			killerKite.X = killerKite.X - width;
		}
		else{
			killerKite.X = killerKite.X + width;
		}
		killerKite.sprite.setPosition(killerKite.X, killerKite.Y);
		
		rocket1.X = randomX(width*7, width*3);
		rocket1.Y = randomY(height*30, height*15);
		rocket1.obstacle.setPosition(rocket1.X, rocket1.Y);
		// Rockets are half a cell wide and one cell high. rocket1 spawns lower (15 to 30 cells)
		// than rocket2 (40 to 50 cells).
		rocket1.obstacle.setSize(width/2, height);
		
		rocket2.X = randomX(width*7, width*3);
		rocket2.Y = randomY(height*50, height*40);
		rocket2.obstacle.setPosition(rocket2.X, rocket2.Y);
		rocket2.obstacle.setSize(width/2, height);
	}
}
