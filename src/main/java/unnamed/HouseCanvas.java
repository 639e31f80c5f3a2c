/*
 * Runs one screen of a MIDP platform game on a GameCanvas: it lays out a background, the player,
 * five life icons and a fixed set of named sprite slots, draws them in paint, and moves the player
 * from polled key states. The constructor builds the level 1 layout for stages 1 to 3, while
 * loadStage builds levels 2 to 4 by loading other images into the same slots, and paint chooses
 * which slots to draw from the level field. A thread begun by startThread calls handleKeys every
 * 100 ms until the shared GameThread.halt flag is set. handleKeys calls move, which steps the
 * player sideways or up and down and updates the step counters and Breaking flags that gate
 * climbing. createStar and createRStar rebuild one slot from the two-frame white or red image
 * arrays, and nextStage, resetGame and clearStage write stage and score back to the HauntedHouse
 * and drop the sprite references.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * GameCanvas supplies getKeyStates for polling and keyPressed for single key events; Runnable lets
 * run serve as the body of the poll thread held in thread.
 */
public class HouseCanvas extends GameCanvas implements Runnable{
	/**
	 * Built unstarted here; startThread replaces it with a new Thread before each start, because a
	 * Java Thread can be started only once.
	 */
	public Thread thread = new Thread(this);
	public HauntedHouse house;
	public int stage;
	/**
	 * Number of life icons that paint draws from lives; it must stay between 0 and 5, the length
	 * of lives, since a larger value makes paint index past the array and the caught exception
	 * ends that frame's drawing.
	 */
	public int lifeCount = 5;
	public String scoreLabel = "Score: ";
	/**
	 * Static, so one score is shared by every HouseCanvas; the constructor loads it from
	 * house.score, nextStage passes it on with 50 added, and clearStage and resetGame zero it.
	 */
	public static int score = 0;
	public static int timer;
	
	public HouseSprite background;
	/**
	 * Set to 1 before each move and back to 0 at the end of move; handleKeys resets the player to
	 * the back-facing sprite only while it is 0, then sets it to 1, so with no key held that reset
	 * happens once and not on every 100 ms poll.
	 */
	public int moving = 0;
	
	public int width;
	public int height;
	
	public String stagePath;
	public Image stageImage;
	
	/**
	 * Picks which slots paint draws and which row names createStar and createRStar accept;
	 * loadStage takes its level as a parameter and does not write this field.
	 */
	public int level = 1;
	public HouseSprite player;
	
	/**
	 * Two animation frames per colour, indexed by the type argument of createStar and createRStar;
	 * a type other than 0 or 1 throws inside their try, so they return null.
	 */
	public String wStarPaths[] = {"/wstar1.png","/wstar2.png",};
	public String rStarPaths[] = {"/Rstar1.png","/Rstar2.png",};
	public String gStarPaths[] = {"/Gstar1.png","/Gstar2.png",};
	public String mStarPaths[] = {"/Mstar1.png","/Mstar2.png",};
	/**
	 * Five icon sprites placed left to right from x = 5 by the constructor and loadStage; paint
	 * draws the first lifeCount of them.
	 */
	public HouseSprite[] lives = new HouseSprite[5];
	
	public int playerX; public int playerY;
	
	public boolean paused = false;
	public int tick = 0;
	public String lastDirection = "left";
	public boolean hit = false;
	public int lifeX = 0;
	/**
	 * Holds "left", "right", "back" or, after a wipe, ""; keyPressed compares it with ==, which
	 * matches because Java interns string literals and each value assigned here is a literal.
	 */
	public String direction = "back";
	/**
	 * True during a KEY_NUM5 jump and during each climb step; while it is set keyPressed starts no
	 * new jump and move keeps the current sprite object instead of loading a facing image.
	 */
	public boolean jumping = false;
	public Jump jump = new Jump();
	/**
	 * Set when a jump starts facing back; while true, move ignores the left and right codes 4 and
	 * 3, though the climbing codes still run.
	 */
	public boolean jumpingBack = false;
	
	/**
	 * Sprite slots whose names do not fix their content: each layout loads its own image into each
	 * slot, for example loadStage level 2 puts the key image in flame1 and a stair in barTop, and
	 * paint draws the slots by name for the current level.
	 */
	public HouseSprite flame1;
	public HouseSprite flame2;
	public HouseSprite stairTop;
	public HouseSprite barTop;
	public HouseSprite stairLow;
	public HouseSprite barLow;
	public HouseSprite door;
	public HouseSprite wStarEight;
	public HouseSprite wStarNine;
	public HouseSprite rStarTen;
	public HouseSprite wStarElv;
	public HouseSprite wStarTwelve;
	public HouseSprite wStarThree;
	public HouseSprite wStarFour;
	public HouseSprite exitDoor;
	
	/**
	 * Each is built with a sprite, this canvas, a kind of "WStar" or "RStar" and a row name; those
	 * row names are the ones createStar and createRStar accept for the same level.
	 */
	public GameThread elvThread;
	public GameThread eightThread;
	public GameThread tenThread;
	
	public boolean canMoveUp = false;
	public boolean canMoveDown = false;
	
	public Breaking breaking;
	/**
	 * Climb step counters. move(2) climbs while upSteps is at most 4 and move(1) descends while
	 * downSteps is above 0, each step changing both counters by one; a horizontal move inside a
	 * floor band sets both to 5, which allows five steps down and none up.
	 */
	public int upSteps = 0;
	public int downSteps = 0;
	/**
	 * Cleared by each successful climb step and set again when a climb step is refused, so the
	 * player cannot walk off mid-climb.
	 */
	public boolean canMoveRight = true;
	public boolean canMoveLeft = true;
	
	public HouseCanvas(HauntedHouse hauntedHouse){
		// false keeps key events flowing to keyPressed while handleKeys also polls getKeyStates.
		super(false);
		try{
			this.setFullScreenMode(true);
			
			house = hauntedHouse;
			stage = house.stage;
			lifeCount = 5;
			score = house.score;
			// Builds the background resource name from stage and level, for example stage 2 and
			// level 1 give "/stage_2_1.png".
			stagePath = "/stage_"+stage+"_"+this.level+".png";
			stageImage = Image.createImage(stagePath);
		    background = new HouseSprite(stageImage);
		    background.setX(0);
		    background.setY(0);
		    
		    player = new HouseSprite(Image.createImage("/char1.png"));
		    player.setX(0);
		    player.setY(178);
		    
		    // Places each icon one icon width to the right of the last: if life.png were 10 px
		    // wide, the five icons would sit at x = 5, 15, 25, 35 and 45, and lifeX would end at
		    // 50.
		    for(int i =0;i<lifeCount;i++){
		    	lives[i] = new HouseSprite(Image.createImage("/life.png"));
			    lives[i].setX(5+lifeX);
			    lives[i].setY(8);
			    this.lifeX+= lives[0].image.getWidth(); 
		    }
		    
		    // Only stages 1 to 3 at level 1 get slots here; for any other stage the slots,
		    // GameThreads and breaking stay null, and the exceptions this causes in paint and move
		    // are caught there.
		    if(stage == 1 || stage == 2 || stage == 3){
		    	if(level ==1){
		    		flame1 = new HouseSprite(Image.createImage("/flame_1.png"));
		    	    flame1.setX(40);
		    	    flame1.setY(190);
		    	    flame2 = new HouseSprite(Image.createImage("/flame_1.png"));
		    	    flame2.setX(100);
		    	    flame2.setY(190);
		    	    // The three stage branches share positions and differ only in the stair, bar
		    	    // and door image files.
		    	    if(stage==1){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_1.png"));
		    	    	stairTop.setX(154);
		    	    	stairTop.setY(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar.png"));
		    	    	barTop.setX(0);
		    	    	barTop.setY(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_1.png"));
		    	    	stairLow.setX(84);
		    	    	stairLow.setY(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar.png"));
		    	    	barLow.setX(0);
		    	    	barLow.setY(60);
		    	    	door = new HouseSprite(Image.createImage("/door.png"));
		    	    	door.setX(0);
		    	    	door.setY(35);
		    	    }
		    	    else if(stage == 2){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_2.png"));
		    	    	stairTop.setX(154);
		    	    	stairTop.setY(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar2.png"));
		    	    	barTop.setX(0);
		    	    	barTop.setY(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_2.png"));
		    	    	stairLow.setX(84);
		    	    	stairLow.setY(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
		    	    	barLow.setX(0);
		    	    	barLow.setY(60);
		    	    	door = new HouseSprite(Image.createImage("/door2.png"));
		    	    	door.setX(0);
		    	    	door.setY(35);
		    	    }
		    	    else if(stage == 3){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_3.png"));
		    	    	stairTop.setX(154);
		    	    	stairTop.setY(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar3.png"));
		    	    	barTop.setX(0);
		    	    	barTop.setY(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_3.png"));
		    	    	stairLow.setX(84);
		    	    	stairLow.setY(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
		    	    	barLow.setX(0);
		    	    	barLow.setY(60);
		    	    	door = new HouseSprite(Image.createImage("/door3.png"));
		    	    	door.setX(0);
		    	    	door.setY(35);
		    	    }
		    	    
		    	    wStarEight = new HouseSprite(Image.createImage("/wstar1.png"));
		    	    wStarEight.setX(110);
		    	    wStarEight.setY(118);
		    	    
		    	    // Despite its name this slot holds the key image in the level 1 layout.
		    	    wStarNine = new HouseSprite(Image.createImage("/key.png"));
		    	    wStarNine.setX(5);
		    	    wStarNine.setY(116);
		    	    
		    	    rStarTen = new HouseSprite(Image.createImage("/Rstar1.png"));
		    	    rStarTen.setX(30);
		    	    rStarTen.setY(48);
		    	    
		    	    wStarElv = new HouseSprite(Image.createImage("/wstar1.png"));
		    	    wStarElv.setX(10);
		    	    wStarElv.setY(118);
		    	    
		    	    // These rows match createStar level 1 (ELV and EIGHT) and createRStar level 1
		    	    // (TEN).
		    	    elvThread = new GameThread(wStarElv,this,"WStar","ELV");
		    	    eightThread = new GameThread(wStarEight,this,"WStar","EIGHT");
		    		tenThread = new GameThread(rStarTen,this,"RStar","TEN");
		    		
		    		
		    		// breaking is built only in this level 1 branch; move writes its armed and hit
		    		// flags and loadStage calls restart on it.
		    		breaking = new Breaking(this,stage);
		    	}
		    }
		    
		    
		    
		}catch(Exception e){
			// A failed image load ends the layout at that point and leaves every later field null.
			System.out.println("Exception"+e.getMessage());
		}
	}
	
	/**
	 * Draws back to front: black screen, background, a black 25 px strip at the top, the score and
	 * power image, the life icons, the slots for the current level, then the player last so it
	 * sits on top.
	 */
	public void paint(Graphics g){
	
	try{
	
		g.setColor(0,0,0);
		// width and height are read on each paint, so the fill follows the current canvas size in
		// full screen mode.
		width = getWidth();
	    height = getHeight();
	    g.fillRect(0,0,width,height);
	    background.draw(g);
	    // The colour is still black here, so this strip hides the top 25 px of the background
	    // behind the score and icons.
	    g.fillRect(0, 0, width, 25);
	    g.setColor(255,255,255);
	    
	    g.drawString(scoreLabel+" "+score,80,5, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(Image.createImage("/power.png"), 5, 8,Graphics.TOP|Graphics.LEFT);
	    
	    // Draws lives[0] to lives[lifeCount-1]; with lifeCount 0 nothing is drawn.
	    for(int k=0;k<lifeCount;k++){
	    	lives[k].draw(g);
	    }
	    
	    // Level 1 draws wStarEight, wStarNine, rStarTen and wStarElv; levels 2 and 3 add
	    // wStarTwelve, wStarThree, wStarFour and exitDoor and leave out rStarTen; level 4 draws
	    // rStarTen and those three stars but no exitDoor. Any null slot throws, and the empty
	    // catch drops the rest of the frame, player included.
	    if(stage == 1 || stage == 2 || stage == 3){
	    	if(level == 1){
	    		flame1.draw(g);
	    	    flame2.draw(g);
	    	    stairTop.draw(g);
	    	    barTop.draw(g);
	    	    stairLow.draw(g);
	    	    barLow.draw(g);
	    	    door.draw(g);
	    	    wStarEight.draw(g);
	    	    wStarNine.draw(g);
	    	    rStarTen.draw(g);
	    	    wStarElv.draw(g);
	    	    
	    	    player.draw(g);
	    	}
	    	else if(level == 2){
	    		flame1.draw(g);
	    	    flame2.draw(g);
	    	    stairTop.draw(g);
	    	    barTop.draw(g);
	    	    stairLow.draw(g);
	    	    barLow.draw(g);
	    	    door.draw(g);
	    	    wStarEight.draw(g);
	    	    wStarNine.draw(g);
	    	    wStarElv.draw(g);
	    	    wStarTwelve.draw(g);
	    	    wStarThree.draw(g);
	    	    wStarFour.draw(g);
	    	    exitDoor.draw(g);
	    	    player.draw(g);
	    	}
	    	else if(level == 3){
				flame1.draw(g);
	    	    flame2.draw(g);
	    	    stairTop.draw(g);
	    	    barTop.draw(g);
	    	    stairLow.draw(g);
	    	    barLow.draw(g);
	    	    door.draw(g);
	    	    wStarEight.draw(g);
	    	    wStarNine.draw(g);
	    	    wStarElv.draw(g);
	    	    wStarTwelve.draw(g);
	    	    wStarThree.draw(g);
	    	    wStarFour.draw(g);
	    	    exitDoor.draw(g);
	    	    player.draw(g);
	    	}
	    	else if(level == 4){
	    		flame1.draw(g);
	    	    flame2.draw(g);
	    	    stairTop.draw(g);
	    	    barTop.draw(g);
	    	    stairLow.draw(g);
	    	    barLow.draw(g);
	    	    door.draw(g);
	    	    wStarEight.draw(g);
	    	    wStarNine.draw(g);
	    	    rStarTen.draw(g);
	    	    wStarElv.draw(g);
	    	    wStarTwelve.draw(g);
	    	    wStarThree.draw(g);
	    	    wStarFour.draw(g);
	    	    player.draw(g);
	    	}
	    }
	    }catch(Exception e){}
	       
	}

	/**
	 * KEY_NUM5 starts a jump. -7 and -8 are device-specific codes, outside the MIDP
	 * constants, and end the game.
	 */
	public void keyPressed(int code){
		
		
				
			if (code == -7 || code == -8){
				try{
					GameThread.halt = true;
					GameThread.exit = true;
					// The run loop checks GameThread.halt once per 100 ms pass. The 500 ms wait lets
					// it see the flag and stop before resetGame nulls player and the sprites that
					// handleKeys uses.
					Thread.sleep(500);
					this.resetGame();
					house.backFromHelp();
				}catch(Exception e){}
			}
			
			else if (code == KEY_NUM5){
				// Ignored while jumping is true, so a held or repeated KEY_NUM5 cannot start a
				// second jump before the first one ends.
				if(jumping==false){
					try{
						jumping = true;
						if(direction=="left")
						{
							// Position is copied out before player is replaced, so the jump sprite
							// starts where the standing sprite was.
							playerX = player.getX();
							playerY = player.getY();
							player = new HouseSprite(Image.createImage("/jumpL.png"));
							player.setX(playerX);
							player.setY(playerY);
							// jump receives the new sprite, this canvas, the start position and
							// the facing.
							jump.start(player,this,playerX,playerY,direction);
							
						}
						else if(direction =="right"){
							
							playerX = player.getX();
							playerY = player.getY();
							player = new HouseSprite(Image.createImage("/jumpR.png"));
							player.setX(playerX);
							player.setY(playerY);
							jump.start(player,this,playerX,playerY,direction);
							
						}
						else if(direction=="back")
						{
							playerX = player.getX();
							playerY = player.getY();
							// A back-facing jump keeps the standing image and sets jumpingBack,
							// which makes move ignore left and right.
							jumpingBack =true;
							player = new HouseSprite(Image.createImage("/char1.png"));
							player.setX(playerX);
							player.setY(playerY);
							jump.start(player,this,playerX,playerY,direction);
						}
					}catch(Exception e){}
				}
			}
	}
	/**
	 * Runs once per poll from run. Left wins over right and right over up through the else-if
	 * chain, while down is tested on its own and can run in the same poll after any of them. Each
	 * direction is also gated by its canMove flag, so during a climb a held left or right is
	 * skipped and the chain goes on to test up.
	 */
	private void handleKeys(){
		// Bit mask of keys held or pressed since the last call, with one GameCanvas constant per
		// direction.
		int keyState = this.getKeyStates();
		
		if((keyState & GameCanvas.LEFT_PRESSED)!=0 && canMoveLeft){
			moving = 1;
			this.move(4);
		}
		
		else if((keyState & GameCanvas.RIGHT_PRESSED)!=0 && canMoveRight)
		{
			moving = 1;
			this.move(3);
		}
		
		else if((keyState & GameCanvas.UP_PRESSED)!=0 && canMoveUp){
			
				moving = 1;
				move(2);
		}
		
		if((keyState & GameCanvas.DOWN_PRESSED)!=0 && canMoveDown){
			
			moving =1;
			move(1);
	}
		// Compares the whole mask for equality, not a single bit: only a mask of exactly
		// LEFT_PRESSED or exactly RIGHT_PRESSED keeps the facing sprite, while an empty mask, UP
		// or DOWN alone, or a combination such as LEFT plus UP turns the player back.
		if (moving == 0 && 
			keyState != GameCanvas.LEFT_PRESSED){
			
			if(keyState != GameCanvas.RIGHT_PRESSED){
				try{
					direction = "back";
						 
					int x = player.getX();
					int y = player.getY();
					
					// During a jump or climb the current sprite object is kept and only
					// repositioned to its own coordinates.
					if(jumping==false){
					player = new HouseSprite(Image.createImage("/char1.png"));}
					player.setX(x);
					player.setY(y);
					repaint();
					moving = 1;
				}catch(Exception e){}
			}
		}
	}
	/**
	 * Swaps the player image for the given facing and puts it at x, y; a dir other than "left",
	 * "right" or "back" changes nothing. dir is compared with ==, so it matches only a string
	 * identical to these literals, such as another literal.
	 */
	public void updatePlayerSprite(String dir,int x,int y){
		try{
			if(dir=="left")
			{
				
				player = new HouseSprite(Image.createImage("/charL.png"));
				player.setX(x);
				player.setY(y);
				repaint();
			}
			else if(dir =="right"){
				
				player = new HouseSprite(Image.createImage("/charR.png"));
				player.setX(x);
				player.setY(y);
				repaint();
			}
			else if(dir=="back")
			{
				
				player = new HouseSprite(Image.createImage("/char1.png"));
				player.setX(x);
				player.setY(y);
				repaint();
			}
		}catch(Exception e){}
	}
	// code: 3 = right, 4 = left, 2 = up, 1 = down
	public void move(int code){
		try{
			
			// Right step of 12 px per call, refused while jumpingBack; every sideways step clears
			// both climb flags.
			if (code==3 && !jumpingBack){
				canMoveUp = false;
				canMoveDown = false;
				direction = "right";
				// x and y are read from the old sprite before it is replaced and applied to the
				// new one below, so the image swap keeps the position.
				int x = (player.getX())+12;
				int y = player.getY();
				if(jumping==false){
					player = new HouseSprite(Image.createImage("/charR.png")); 
				}
				// Floor bands: y in (100, 120] or in (20, 65] sets both step counters to 5 and
				// arms breaking, and the (100, 120] band also clears breaking.hit; any other y
				// disarms it. For example y = 108, reached by five 14 px climbs from 178, lies in
				// the first band.
				if (y <=120 && y > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
					breaking.hit = false;
				}
				else{breaking.armed = false;}
				// This check must stay after the else above. A y in (20, 65] turns breaking.armed back
				// on after the first band cleared it, so the two bands never both leave it false.
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
				}
				// Clamps to the right edge: at x = 150 a step gives 162, which is stored as 156.
				// The band checks after it repeat those above for the stored position.
				if (x >156){			
						player.setX(156);
						player.setY(y);
						if (player.getY() <=120 && player.getY() > 100){
							this.downSteps = 5;
							this.upSteps = 5;
							breaking.armed = true;
							breaking.hit = false;
						}
						else{breaking.armed = false;}
						if (y<=65 && y > 20){
							this.downSteps = 5;
							this.upSteps = 5;
							breaking.armed = true;
						}
					}
					else{
					player.setX(x);
					player.setY(y);
					if (player.getY() <=120 && player.getY() > 100){
						this.downSteps = 5;
						this.upSteps = 5;
						breaking.armed = true;
						breaking.hit = false;
					}
					else{breaking.armed = false;}
					if (y<=65 && y > 20){
						this.downSteps = 5;
						this.upSteps = 5;
						breaking.armed = true;
					}
					}
			}
			
		else if (code==4 && !jumpingBack){
			// Left step: the mirror of the right step, 12 px per call with the same band checks,
			// refused while jumpingBack.
			canMoveUp = false;
			canMoveDown = false;
				direction = "left";
				int x = (player.getX())-12;
				int y = player.getY();
				if(jumping==false){
					player = new HouseSprite(Image.createImage("/charL.png")); 
				}
				// Clamps to the left edge: at x = 8 a step gives -4, which is stored as 0.
				if (x<0){player.setX(0);
				player.setY(y);
				if (player.getY() <=120 && player.getY() > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
					breaking.hit = false;
				}
				else{breaking.armed = false;}
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
				}
				}
				else{player.setX(x);
				player.setY(y);
				if (player.getY() <=120 && player.getY() > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
					breaking.hit = false;
				}
				else{breaking.armed = false;}
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.armed = true;
				}
				}
			}
			
			else if (code==2){

				// Climbing sets jumping. This also blocks the KEY_NUM5 jump and keeps horizontal
				// moves from swapping the sprite image until the climb is released.
				jumping = true;
				canMoveRight = false;
				canMoveLeft = false;
				playerX = player.getX();
				playerY = (player.getY()-14);
				// Climbs 14 px while upSteps is 0 to 4, so from y = 178 with both counters 0, five
				// presses reach 164, 150, 136, 122 and 108 and leave upSteps and downSteps at 5.
				if (upSteps <=4){
				player.setX(playerX);
				player.setY(playerY);
				upSteps++;
				downSteps++;
				}
				else{
					// A refused step is what ends a climb: the sixth Up press in the example above
					// lands here, clears canMoveUp and frees sideways moves and jumping.
					canMoveUp = false;
					canMoveRight = true;
					canMoveLeft = true;
					jumping = false;
				}
				
			}
			else if (code== 1){
			
					// Descent mirrors the climb: the same flags are taken, and each step adds 14
					// px to y and lowers both counters.
					jumping = true;
					canMoveRight = false;
					canMoveLeft = false;
					playerX = player.getX();
					playerY = (player.getY()+14);
					// With downSteps 5 after a band move or a five-step climb, five presses bring
					// y from 108 back to 178; the next press is refused and ends the descent.
					if(downSteps >0){
					player.setX(playerX);
					player.setY(playerY);
					downSteps--;
					upSteps--;
					}
					else{
						canMoveDown = false;
						canMoveRight = true;
						canMoveLeft = true;
						jumping = false;
					}
					
				}
			}
			catch(Exception e){
					
		}
		// Runs even when the body threw, so a failed move still repaints and returns moving to 0
		// for handleKeys.
		this.repaint();
		moving = 0;
		
		
	}
	/**
	 * Key poll loop: handles keys, then sleeps 100 ms, until GameThread.halt becomes true.
	 */
	public void run() {
		try{
			while(GameThread.halt == false){
				this.handleKeys();
				// The 100 ms pause sets the walking pace: at most ten 12 px steps per second while
				// a direction is held.
				Thread.sleep(100);
			}
		}
		catch(Exception e){
			// An exception escaping handleKeys or the sleep ends the loop; startThread begins a
			// new one.
			System.out.println("Error in Canvas Run Method");
		}
	}
	/**
	 * Rebuilds the slot that the current level links to row, loading frame type from wStarPaths
	 * or, for a few rows, rStarPaths, and returns it. Returns null when stage is outside 1 to 3,
	 * when no row matches the level, or when any step throws. row is compared with ==, so only a
	 * string identical to the literal matches.
	 */
	public HouseSprite createStar(int x,int y,String row,int type){
		try{
		
			if (stage == 1 || stage == 2 || stage ==3){
				
					if (this.level ==1){
						if (row=="ELV"){
						
						wStarElv = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarElv.setX(x);
						wStarElv.setY(y);
						return wStarElv;
						}
						else if (row=="EIGHT"){
						
						wStarEight = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarEight.setX(x);
						wStarEight.setY(y);
						return wStarEight;
						}
					}
					else if(this.level == 2){
						if (row=="ELV"){
						wStarElv = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarElv.setX(x);
						wStarElv.setY(y);
						return wStarElv;
						}
						else if (row=="NINE"){
						wStarNine = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarNine.setX(x);
						wStarNine.setY(y);
						return wStarNine;
						}
					}
					else if(this.level ==3){
						// At level 3 the THR and FUR rows load red frames although they come
						// through this method, while TWO loads white frames into the flame2 slot.
						if (row == "THR"){
							wStarThree = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarThree.setX(x);
							wStarThree.setY(y);
							return wStarThree;
							}
						else if (row=="FUR"){
							wStarFour = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarFour.setX(x);
							wStarFour.setY(y);
							return wStarFour;
							}
						else if(row == "TWO"){
							flame2 = new HouseSprite(Image.createImage(wStarPaths[type]));
							flame2.setX(x);
							flame2.setY(y);
							return flame2;
						}
					}
					else if (this.level == 4){
						if (row == "ONE"){
							flame1 = new HouseSprite(Image.createImage(wStarPaths[type]));
							flame1.setX(x);
							flame1.setY(y);
							return flame1;
							}
						else if (row=="ELV"){
							// Level 4 loads ELV from the red frames and every other row from the
							// white ones.
							wStarElv = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarElv.setX(x);
							wStarElv.setY(y);
							return wStarElv;
							}
						else if(row == "EIGHT"){
							wStarEight = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarEight.setX(x);
							wStarEight.setY(y);
							return wStarEight;
						}
						else if(row == "TWL"){
							wStarTwelve = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarTwelve.setX(x);
							wStarTwelve.setY(y);
							return wStarTwelve;
						}
						else if(row =="NINE"){
							wStarNine = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarNine.setX(x);
							wStarNine.setY(y);
							return wStarNine;
						}
						else if(row=="TEN"){
							rStarTen = new HouseSprite(Image.createImage(wStarPaths[type]));
							rStarTen.setX(x);
							rStarTen.setY(y);
							return rStarTen;
						}
					}
				
			}
		}catch(Exception e){}
		return null;
	}
	
	/**
	 * Red counterpart of createStar with one row per level: TEN at level 1, TWO at level 2 and SIX
	 * at level 3, each rebuilt from rStarPaths[type] into the slot that layout uses; null for
	 * anything else or on an exception.
	 */
	public HouseSprite createRStar(int x,int y,String row,int type){
		try{
			if (stage == 1 || stage == 2 || stage ==3){
				if (this.level ==1){
					if (row=="TEN"){
					
					rStarTen = new HouseSprite(Image.createImage(rStarPaths[type]));
					rStarTen.setX(x);
					rStarTen.setY(y);
					return rStarTen;
					}
				}
				else if(this.level == 2){
					if (row == "TWO"){
						flame2 = new HouseSprite(Image.createImage(rStarPaths[type]));
						flame2.setX(x);
						flame2.setY(y);
						return flame2;
						}
				}
				else if (this.level==3){
					if (row=="SIX")
					{
						barLow = new HouseSprite(Image.createImage(rStarPaths[type]));
						barLow.setX(x);
						barLow.setY(y);
						return barLow;
					}
				}
			}
		}
		catch(Exception e)
		{
			
		}
		return null;
	}

	/**
	 * Ends this stage: records the next stage and score on the HauntedHouse, wipes the canvas,
	 * then asks the HauntedHouse for a new game.
	 */
	public void nextStage(){
		try{
			
			// house.stage and house.score must be written before clearStage zeroes stage and score.
			// Otherwise the next stage number and the carried score are lost. Example: stage 3
			// gives house.stage 4, which wraps to 1; score 120 is carried as 170.
			house.stage = ++stage;
			house.score = score+50;
			if (house.stage > 3){
				house.stage = 1;
			}
			System.out.println(house.stage);
			this.clearStage();
			// Called after clearStage, so it finds the house fields already updated and this
			// canvas already wiped.
			house.newGame();
		}catch(Exception e){}
		
	}
	/**
	 * Rebuilds the background, player and lives for newLevel of the current stage, lays out the
	 * slots for levels 2, 3 or 4, then restarts polling and breaking. Any other newLevel rebuilds
	 * only the background, player and lives and leaves every slot as it was.
	 */
	public void loadStage(int newLevel){
		try{
		
		// lifeX and lifeCount are reset before the icon loop; without this the new icons would be
		// placed after the old row's end, at x = 5 + lifeX.
		lifeX = 0;
		lifeCount = 5;
			stagePath = "/stage_"+stage+"_"+newLevel+".png";
			stageImage = Image.createImage(stagePath);
		    background = new HouseSprite(stageImage);
		    background.setX(0);
		    background.setY(0);
		    
		    player = new HouseSprite(Image.createImage("/char1.png"));
		    player.setX(0);
		    player.setY(178);
		    
		    for(int i =0;i<lifeCount;i++){
		    	lives[i] = new HouseSprite(Image.createImage("/life.png"));
			    lives[i].setX(5+lifeX);
			    lives[i].setY(8);
			    this.lifeX+= lives[0].image.getWidth(); 
		    }
		    // halt is cleared here, before startThread runs at the end; a still-set flag would
		    // make the new run loop exit on its first check.
		    GameThread.halt = false;
		    
			// Zero counters let the first climb from the floor take five steps up and none down.
			upSteps = 0;
			downSteps = 0;
							
				// Level 2 gives the slots new roles, for example flame1 holds the key, flame2 a
				// red star, barTop a stair and exitDoor the stage door at x = 160.
				if(newLevel ==  2){
					flame1 = new HouseSprite(Image.createImage("/key.png"));
			    	flame1.setX(25);
			    	flame1.setY(90);
			    	
			    	flame2 = new HouseSprite(Image.createImage("/Rstar1.png"));
			    	flame2.setX(20);
			    	flame2.setY(192);
			    	
			    	stairTop = new HouseSprite(Image.createImage("/flame_1.png"));
			    	stairTop.setX(132);
			    	stairTop.setY(192);
			    	// As in the constructor, the stages differ only in the stair, bar and door
			    	// image files.
			    	if(stage==1){
			    		barTop = new HouseSprite(Image.createImage("/stair_1.png"));
				    	barTop.setX(154);
				    	barTop.setY(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar.png"));
				    	stairLow.setX(0);
				    	stairLow.setY(130);
				    	door = new HouseSprite(Image.createImage("/stair_1.png"));
				    	door.setX(0);
				    	door.setY(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar.png"));
				    	wStarEight.setX(0);
				    	wStarEight.setY(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door.png"));
				    	exitDoor.setX(160);
				    	exitDoor.setY(35);
			    	}
			    	else if(stage == 2){
			    		barTop = new HouseSprite(Image.createImage("/stair_2.png"));
				    	barTop.setX(154);
				    	barTop.setY(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
				    	stairLow.setX(0);
				    	stairLow.setY(130);
						door = new HouseSprite(Image.createImage("/stair_2.png"));
				    	door.setX(0);
				    	door.setY(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar2.png"));
				    	wStarEight.setX(0);
				    	wStarEight.setY(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door2.png"));
				    	exitDoor.setX(160);
				    	exitDoor.setY(35);
			    	}
					else if(stage == 3){
						barTop = new HouseSprite(Image.createImage("/stair_3.png"));
				    	barTop.setX(154);
				    	barTop.setY(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
				    	stairLow.setX(0);
				    	stairLow.setY(130);
						door = new HouseSprite(Image.createImage("/stair_3.png"));
				    	door.setX(0);
				    	door.setY(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar3.png"));
				    	wStarEight.setX(0);
				    	wStarEight.setY(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door3.png"));
				    	exitDoor.setX(160);
				    	exitDoor.setY(35);
			    	}
			    	    
			    	    barLow = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    barLow.setX(85);
			    	    barLow.setY(116);
			    	    
			    	    wStarNine = new HouseSprite(Image.createImage("/wstar1.png"));
			    	    wStarNine.setX(95);
			    	    wStarNine.setY(120);
			    	    
			    	    wStarElv = new HouseSprite(Image.createImage("/wstar1.png"));
			    	    wStarElv.setX(23);
			    	    wStarElv.setY(120);
			    	    
			    	    wStarTwelve = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarTwelve.setX(30);
			    	    wStarTwelve.setY(47);
			    	    
			    	    wStarThree = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarThree.setX(72);
			    	    wStarThree.setY(47);
			    	    
			    	    wStarFour = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarFour.setX(118);
			    	    wStarFour.setY(47);
			    	    
			    	    // These rows match createStar level 2 (ELV, NINE) and createRStar level 2
			    	    // (TWO); eightThread now follows wStarNine.
			    	    elvThread = new GameThread(wStarElv,this,"WStar","ELV");
			    	    eightThread = new GameThread(wStarNine,this,"WStar","NINE");
			    		tenThread = new GameThread(flame2,this,"RStar","TWO");
		    			}
				
				else{
					
					// Level 3 moves the upper stair to x = 45, puts red stars in barLow,
					// wStarThree and wStarFour, and puts the key in wStarTwelve.
					if (newLevel == 3){
						flame1 = new HouseSprite(Image.createImage("/flame_1.png"));
				    	flame1.setX(40);
				    	flame1.setY(190);
				    	
				    	flame2 = new HouseSprite(Image.createImage("/wstar1.png"));
				    	flame2.setX(50);
				    	flame2.setY(194);
				    	
				    	stairTop = new HouseSprite(Image.createImage("/flame_1.png"));
				    	stairTop.setX(120);
				    	stairTop.setY(190);
				    	if(stage==1){
				    		barTop = new HouseSprite(Image.createImage("/stair_1.png"));
					    	barTop.setX(154);
					    	barTop.setY(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar.png"));
					    	stairLow.setX(0);
					    	stairLow.setY(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_1.png"));
					    	door.setX(45);
					    	door.setY(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar.png"));
					    	wStarEight.setX(0);
					    	wStarEight.setY(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door.png"));
					    	exitDoor.setX(160);
					    	exitDoor.setY(35);
				    	}
				    	else if(stage == 2){
				    		barTop = new HouseSprite(Image.createImage("/stair_2.png"));
					    	barTop.setX(154);
					    	barTop.setY(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
					    	stairLow.setX(0);
					    	stairLow.setY(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_2.png"));
					    	door.setX(45);
					    	door.setY(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar2.png"));
					    	wStarEight.setX(0);
					    	wStarEight.setY(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door2.png"));
					    	exitDoor.setX(160);
					    	exitDoor.setY(35);
				    	}
						else if(stage == 3){
							barTop = new HouseSprite(Image.createImage("/stair_3.png"));
					    	barTop.setX(154);
					    	barTop.setY(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
					    	stairLow.setX(0);
					    	stairLow.setY(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_3.png"));
					    	door.setX(45);
					    	door.setY(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar3.png"));
					    	wStarEight.setX(0);
					    	wStarEight.setY(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door3.png"));
					    	exitDoor.setX(160);
					    	exitDoor.setY(35);
				    	}
				    	    
				    	    barLow = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    barLow.setX(30);
				    	    barLow.setY(120);
				    	    
				    	    wStarNine = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarNine.setX(140);
				    	    wStarNine.setY(117);
				    	    
				    	    wStarElv = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarElv.setX(25);
				    	    wStarElv.setY(117);
				    	    
				    	    wStarTwelve = new HouseSprite(Image.createImage("/key.png"));
				    	    wStarTwelve.setX(5);
				    	    wStarTwelve.setY(115);
				    	    
				    	    wStarThree = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    wStarThree.setX(15);
				    	    wStarThree.setY(52);
				    	    
				    	    wStarFour = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    wStarFour.setX(96);
				    	    wStarFour.setY(52);
				    	    
				    	    // Rows THR, FUR and TWO match createStar level 3 and SIX matches
				    	    // createRStar level 3; the SIX thread is constructed without a field
				    	    // to hold it.
				    	    elvThread = new GameThread(wStarThree,this,"WStar","THR");
				    	    eightThread = new GameThread(wStarFour,this,"WStar","FUR");
				    	    tenThread = new GameThread(flame2,this,"WStar","TWO");
				    	    new GameThread(barLow,this,"RStar","SIX");
				    	    
			    			}
					
					else{
						// Level 4 places the upper stair at x = 48 and the key in wStarFour at x =
						// 160; the slots laid out here are the ones paint draws for level 4.
						if (newLevel == 4){
							flame1 = new HouseSprite(Image.createImage("/wstar1.png"));
					    	flame1.setX(25);
					    	flame1.setY(194);
					    	
					    	flame2 = new HouseSprite(Image.createImage("/flame_1.png"));
					    	flame2.setX(85);
					    	flame2.setY(190);
					    	
					    	wStarEight = new HouseSprite(Image.createImage("/wstar1.png"));
					    	wStarEight.setX(100);
					    	wStarEight.setY(194);
					    	
					    	wStarElv = new HouseSprite(Image.createImage("/Rstar1.png"));
					    	wStarElv.setX(115);
					    	wStarElv.setY(120);
					    	if(stage==1){
					    		stairTop = new HouseSprite(Image.createImage("/stair_1.png"));
						    	stairTop.setX(154);
						    	stairTop.setY(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar.png"));
						    	barTop.setX(0);
						    	barTop.setY(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_1.png"));
						    	stairLow.setX(48);
						    	stairLow.setY(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar.png"));
						    	barLow.setX(0);
						    	barLow.setY(60);
						    	door = new HouseSprite(Image.createImage("/door.png"));
						    	door.setX(0);
						    	door.setY(35);
					    	}
					    	else if(stage == 2){
					    		stairTop = new HouseSprite(Image.createImage("/stair_2.png"));
						    	stairTop.setX(154);
						    	stairTop.setY(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar2.png"));
						    	barTop.setX(0);
						    	barTop.setY(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_2.png"));
						    	stairLow.setX(48);
						    	stairLow.setY(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
						    	barLow.setX(0);
						    	barLow.setY(60);
						    	door = new HouseSprite(Image.createImage("/door2.png"));
						    	door.setX(0);
						    	door.setY(35);
					    	}
							else if(stage == 3){
								stairTop = new HouseSprite(Image.createImage("/stair_3.png"));
						    	stairTop.setX(154);
						    	stairTop.setY(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar3.png"));
						    	barTop.setX(0);
						    	barTop.setY(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_3.png"));
						    	stairLow.setX(48);
						    	stairLow.setY(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
						    	barLow.setX(0);
						    	barLow.setY(60);
						    	door = new HouseSprite(Image.createImage("/door3.png"));
						    	door.setX(0);
						    	door.setY(35);
					    	}
				    	    
				    	    wStarTwelve = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    wStarTwelve.setX(10);
				    	    wStarTwelve.setY(120);
				    	    
				    	    wStarThree = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarThree.setX(105);
				    	    wStarThree.setY(117);
				    	    
				    	    wStarNine = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    wStarNine.setX(110);
				    	    wStarNine.setY(48);
				    	    
				    	    rStarTen = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    rStarTen.setX(20);
				    	    rStarTen.setY(48);
				    	    
				    	    wStarFour = new HouseSprite(Image.createImage("/key.png"));
				    	    wStarFour.setX(160);
				    	    wStarFour.setY(45);
				    	    
				    	    // Six threads cover rows ONE, EIGHT, ELV, TWL, NINE and TEN, the rows
				    	    // createStar accepts at level 4; three of them are kept in fields.
				    	    elvThread = new GameThread(flame1,this,"WStar","ONE");
				    	    eightThread = new GameThread(wStarEight,this,"WStar","EIGHT");
				    		tenThread = new GameThread(wStarElv,this,"WStar","ELV");
				    		new GameThread(wStarTwelve,this,"WStar","TWL");
				    		new GameThread(wStarNine,this,"WStar","NINE");
				    		new GameThread(rStarTen,this,"WStar","TEN");
				    	    
				    			}
					
					}
				}
				
		    // The poll thread is started only after the player and every slot are in place, so its
		    // first handleKeys sees the new layout.
		    this.repaint();
		    startThread();
		    breaking.restart();
			}
		catch(Exception e){
			System.out.println(e.getMessage());
		}
	}
	/**
	 * Does what clearStage does, but also resets house.stage to 1 and house.score to 0, so the next game
	 * starts at stage 1 with no score.
	 */
	public void resetGame(){

		house.stage = 1;
		house.score = 0;
		stage = 0;
		lifeCount = 0;
		scoreLabel = "";
		score = 0;
		timer = 0;
		// With background null, paint stops after its first black fill, so the canvas shows only
		// black afterwards.
		background = null;
		moving = 0;
		width = 0;
		height = 0;
		stagePath = "";
		stageImage = null;
		level = 0;
		player = null;
		wStarPaths = null;
		rStarPaths = null;
		lives = null;
		playerX = 0;
		playerY = 0;
		 paused = false;
		 tick = 0;
		 lastDirection = "";
		 hit = false;
		 lifeX = 0;
		direction = "";
		 jumping = false;
		 jump = null;
		 jumpingBack = false;
		 canMoveUp = false;
		 canMoveDown = false;
		 breaking = null;
		 upSteps = 0;
		 downSteps = 0;
		 flame1 = null;
		 flame2 = null;
		 stairTop = null;
		 barTop = null;
		 stairLow = null;
		 barLow = null;
		 door = null;
		 wStarEight = null;
		 wStarNine = null;
		 rStarTen = null;
		 wStarElv = null;
		 wStarTwelve = null;
		 wStarThree = null;
		 wStarFour = null;
		 exitDoor = null;
		// System.gc only asks the virtual machine to collect the dropped images; it may not run at
		// once.
		System.gc();
		
	}
	/**
	 * Builds a new Thread on each call because a started Thread cannot be started again; the
	 * earlier poll thread is not stopped here and ends when it sees GameThread.halt or an
	 * exception escapes.
	 */
	public void startThread(){
		thread = new Thread(this);
		thread.start();
	}
	/**
	 * Drops stage state and sprite references after house.stage and house.score have been set, then asks
	 * for collection.
	 */
	public void clearStage(){
		// stage 0 makes createStar and createRStar return null and makes paint skip every slot.
		stage = 0;
		lifeCount = 0;
		scoreLabel = "";
		// score is static, so this zeroes the score of every HouseCanvas; nextStage saves it, plus
		// 50, to house.score beforehand.
		score = 0;
		timer = 0;
		background = null;
		moving = 0;
		width = 0;
		height = 0;
		stagePath = "";
		stageImage = null;
		level = 0;
		player = null;
		wStarPaths = null;
		rStarPaths = null;
		lives = null;
		playerX = 0;
		playerY = 0;
		 paused = false;
		 tick = 0;
		 lastDirection = "";
		 hit = false;
		 lifeX = 0;
		direction = "";
		 jumping = false;
		 jump = null;
		 jumpingBack = false;
		 canMoveUp = false;
		 canMoveDown = false;
		 breaking = null;
		 upSteps = 0;
		 downSteps = 0;
		 flame1 = null;
		 flame2 = null;
		 stairTop = null;
		 barTop = null;
		 stairLow = null;
		 barLow = null;
		 door = null;
		 wStarEight = null;
		 wStarNine = null;
		 rStarTen = null;
		 wStarElv = null;
		 wStarTwelve = null;
		 wStarThree = null;
		 wStarFour = null;
		 exitDoor = null;
		System.gc();
	}
}
