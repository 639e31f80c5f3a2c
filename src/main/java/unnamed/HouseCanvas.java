package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * Game screen: draws the stage and HUD, polls keys on its own thread, and moves the player on a
 * fixed pixel grid.
 */
public class HouseCanvas extends GameCanvas implements Runnable{
	public Thread thread = new Thread(this);
	public HauntedHouse house;
	public int stage;
	public int lifeCount = 5;
	public String scoreLabel = "Score: ";
	/**
	 * score and timer are static, so every HouseCanvas shares them.
	 */
	public static int score = 0;
	public static int timer;
	
	public HouseSprite background;
	public int moving = 0;
	
	public int width;
	public int height;
	
	public String stagePath;
	public Image stageImage;
	
	public int level = 1;
	public HouseSprite player;
	
	public String wStarPaths[] = {"/wstar1.png","/wstar2.png",};
	public String rStarPaths[] = {"/Rstar1.png","/Rstar2.png",};
	public String gStarPaths[] = {"/Gstar1.png","/Gstar2.png",};
	public String mStarPaths[] = {"/Mstar1.png","/Mstar2.png",};
	public HouseSprite[] lives = new HouseSprite[5];
	
	public int playerX; public int playerY;
	
	public boolean paused = false;
	public int tick = 0;
	public String lastDirection = "left";
	public boolean hit = false;
	public int lifeX = 0;
	public String direction = "back";
	public boolean jumping = false;
	public Jump jump = new Jump();
	public boolean jumpingBack = false;
	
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
	
	public GameThread elvThread;
	public GameThread eightThread;
	public GameThread tenThread;
	
	public boolean canMoveUp = false;
	public boolean canMoveDown = false;
	
	public Breaking breaking;
	public int upSteps = 0;
	public int downSteps = 0;
	public boolean canMoveRight = true;
	public boolean canMoveLeft = true;
	
	public HouseCanvas(HauntedHouse m){
		super(false);
		try{
			this.setFullScreenMode(true);
			
			house = m;
			// The stage and carried score come from house, which nextStage and resetGame write
			// back to.
			stage = house.b;
			lifeCount = 5;
			score = house.a_8;
			score = house.a_8;
			stagePath = "/stage_"+stage+"_"+this.level+".png";
			stageImage = Image.createImage(stagePath);
		    background = new HouseSprite(stageImage);
		    background.a(0);
		    background.b(0);
		    
		    player = new HouseSprite(Image.createImage("/char1.png"));
		    player.a(0);
		    player.b(178);
		    
		    // lifeCount must not exceed 5, the length of lives.
		    for(int i =0;i<lifeCount;i++){
		    	lives[i] = new HouseSprite(Image.createImage("/life.png"));
			    lives[i].a(5+lifeX);
			    lives[i].b(8);
			    // Icons sit side by side starting at x 5. All use the same image, so lives[0]'s
			    // width is the spacing. With a 12 px wide icon they land at 5, 17, 29, 41 and 53.
			    this.lifeX+= lives[0].a.getWidth(); 
		    }
		    
		    // Stage sprites and star threads are built only for stages 1 to 3 at level 1. Any
		    // other combination leaves them null until loadStage runs.
		    if(stage == 1 || stage == 2 || stage == 3){
		    	if(level ==1){
		    		flame1 = new HouseSprite(Image.createImage("/flame_1.png"));
		    	    flame1.a(40);
		    	    flame1.b(190);
		    	    flame2 = new HouseSprite(Image.createImage("/flame_1.png"));
		    	    flame2.a(100);
		    	    flame2.b(190);
		    	    if(stage==1){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_1.png"));
		    	    	stairTop.a(154);
		    	    	stairTop.b(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar.png"));
		    	    	barTop.a(0);
		    	    	barTop.b(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_1.png"));
		    	    	stairLow.a(84);
		    	    	stairLow.b(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar.png"));
		    	    	barLow.a(0);
		    	    	barLow.b(60);
		    	    	door = new HouseSprite(Image.createImage("/door.png"));
		    	    	door.a(0);
		    	    	door.b(35);
		    	    }
		    	    else if(stage == 2){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_2.png"));
		    	    	stairTop.a(154);
		    	    	stairTop.b(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar2.png"));
		    	    	barTop.a(0);
		    	    	barTop.b(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_2.png"));
		    	    	stairLow.a(84);
		    	    	stairLow.b(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
		    	    	barLow.a(0);
		    	    	barLow.b(60);
		    	    	door = new HouseSprite(Image.createImage("/door2.png"));
		    	    	door.a(0);
		    	    	door.b(35);
		    	    }
		    	    else if(stage == 3){
		    	    	stairTop = new HouseSprite(Image.createImage("/stair_3.png"));
		    	    	stairTop.a(154);
		    	    	stairTop.b(143);
		    	    	barTop = new HouseSprite(Image.createImage("/brown_bar3.png"));
		    	    	barTop.a(0);
		    	    	barTop.b(130);
		    	    	stairLow = new HouseSprite(Image.createImage("/stair_3.png"));
		    	    	stairLow.a(84);
		    	    	stairLow.b(72);
		    	    	barLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
		    	    	barLow.a(0);
		    	    	barLow.b(60);
		    	    	door = new HouseSprite(Image.createImage("/door3.png"));
		    	    	door.a(0);
		    	    	door.b(35);
		    	    }
		    	    
		    	    wStarEight = new HouseSprite(Image.createImage("/wstar1.png"));
		    	    wStarEight.a(110);
		    	    wStarEight.b(118);
		    	    
		    	    wStarNine = new HouseSprite(Image.createImage("/key.png"));
		    	    wStarNine.a(5);
		    	    wStarNine.b(116);
		    	    
		    	    rStarTen = new HouseSprite(Image.createImage("/Rstar1.png"));
		    	    rStarTen.a(30);
		    	    rStarTen.b(48);
		    	    
		    	    wStarElv = new HouseSprite(Image.createImage("/wstar1.png"));
		    	    wStarElv.a(10);
		    	    wStarElv.b(118);
		    	    
		    	    elvThread = new GameThread(wStarElv,HouseCanvas.this,"WStar","ELV");
		    	    eightThread = new GameThread(wStarEight,HouseCanvas.this,"WStar","EIGHT");
		    		tenThread = new GameThread(rStarTen,HouseCanvas.this,"RStar","TEN");
		    		
		    		
		    		breaking = new Breaking(HouseCanvas.this,stage);
		    	}
		    }
		    
		    
		    
		}catch(Exception e){
			// A missing image throws here and ends setup. Fields assigned after it stay null.
			System.out.println("Exception"+e.getMessage());
		}
	}
	
	/**
	 * Draw order is: background, top bar, HUD, stage sprites, then the player last so it is drawn
	 * on top.
	 */
	public void paint(Graphics g){
	
	// Any exception ends this frame silently, so sprites after the failing one are not drawn.
	try{
	
		g.setColor(0,0,0);
		width = getWidth();
	    height = getHeight();
	    g.fillRect(0,0,width,height);
	    background.a(g);
	    // Repaints the top 25 px black over the background so the score and lives stay readable.
	    g.fillRect(0, 0, width, 25);
	    g.setColor(255,255,255);
	    
	    // 16 is Graphics.TOP.
	    g.drawString(scoreLabel+" "+score,80,5, 16|Graphics.LEFT);
	    g.drawImage(Image.createImage("/power.png"), 5, 8,Graphics.TOP|Graphics.LEFT);
	    
	    for(int k=0;k<lifeCount;k++){
	    	lives[k].a(g);
	    }
	    
	    if(stage == 1 || stage == 2 || stage == 3){
	    	if(level == 1){
	    		flame1.a(g);
	    	    flame2.a(g);
	    	    stairTop.a(g);
	    	    barTop.a(g);
	    	    stairLow.a(g);
	    	    barLow.a(g);
	    	    door.a(g);
	    	    wStarEight.a(g);
	    	    wStarNine.a(g);
	    	    rStarTen.a(g);
	    	    wStarElv.a(g);
	    	    
	    	    player.a(g);
	    	}
	    	else if(level == 2){
	    		flame1.a(g);
	    	    flame2.a(g);
	    	    stairTop.a(g);
	    	    barTop.a(g);
	    	    stairLow.a(g);
	    	    barLow.a(g);
	    	    door.a(g);
	    	    wStarEight.a(g);
	    	    wStarNine.a(g);
	    	    wStarElv.a(g);
	    	    wStarTwelve.a(g);
	    	    wStarThree.a(g);
	    	    wStarFour.a(g);
	    	    exitDoor.a(g);
	    	    player.a(g);
	    	}
	    	else if(level == 3){
				flame1.a(g);
	    	    flame2.a(g);
	    	    stairTop.a(g);
	    	    barTop.a(g);
	    	    stairLow.a(g);
	    	    barLow.a(g);
	    	    door.a(g);
	    	    wStarEight.a(g);
	    	    wStarNine.a(g);
	    	    wStarElv.a(g);
	    	    wStarTwelve.a(g);
	    	    wStarThree.a(g);
	    	    wStarFour.a(g);
	    	    exitDoor.a(g);
	    	    player.a(g);
	    	}
	    	else if(level == 4){
	    		flame1.a(g);
	    	    flame2.a(g);
	    	    stairTop.a(g);
	    	    barTop.a(g);
	    	    stairLow.a(g);
	    	    barLow.a(g);
	    	    door.a(g);
	    	    wStarEight.a(g);
	    	    wStarNine.a(g);
	    	    rStarTen.a(g);
	    	    wStarElv.a(g);
	    	    wStarTwelve.a(g);
	    	    wStarThree.a(g);
	    	    wStarFour.a(g);
	    	    player.a(g);
	    	}
	    }
	    }catch(Exception e){}
	       
	}

	/**
	 * 53 is KEY_NUM5 and starts a jump. -7 and -8 are device-specific codes, outside the MIDP
	 * constants, and end the game.
	 */
	public void keyPressed(int code){
		
		
				
			if (code == -7 || code == -8){
				try{
					GameThread.b = true;
					GameThread.a_6 = true;
					// The run loop checks GameThread.b once per 100 ms pass. The 500 ms wait lets
					// it see the flag and stop before resetGame nulls player and the sprites that
					// handleKeys uses.
					Thread.sleep(500);
					this.resetGame();
					house.h();
				}catch(Exception e){}
			}
			
			else if (code == 53){
				// A new jump is refused while one is running or while climbing.
				if(jumping==false){
					try{
						jumping = true;
						// direction is compared by reference. This works only while every
						// assignment to it uses a string literal, because literals are interned.
						if(direction=="left")
						{
							playerX = player.a();
							playerY = player.b();
							player = new HouseSprite(Image.createImage("/jumpL.png"));
							player.a(playerX);
							player.b(playerY);
							jump.a(player,HouseCanvas.this,playerX,playerY,direction);
							
						}
						else if(direction =="right"){
							
							playerX = player.a();
							playerY = player.b();
							player = new HouseSprite(Image.createImage("/jumpR.png"));
							player.a(playerX);
							player.b(playerY);
							jump.a(player,HouseCanvas.this,playerX,playerY,direction);
							
						}
						else if(direction=="back")
						{
							playerX = player.a();
							playerY = player.b();
							jumpingBack =true;
							player = new HouseSprite(Image.createImage("/char1.png"));
							player.a(playerX);
							player.b(playerY);
							jump.a(player,HouseCanvas.this,playerX,playerY,direction);
						}
					}catch(Exception e){;}
				}
			}
	}
	/**
	 * Polled from run() every 100 ms, using getKeyStates, so held keys repeat without key events.
	 */
	private void handleKeys(){
		int keyState = this.getKeyStates();
		
		// Left, right and up form one else-if chain, so at most one of them acts per poll, in that
		// priority. Down is checked separately and can act in the same poll.
		if((keyState & GameCanvas.LEFT_PRESSED)!=0 && canMoveLeft!=false){
			moving = 1;
			this.move(4);
		}
		
		else if((keyState & GameCanvas.RIGHT_PRESSED)!=0 && canMoveRight!=false)
		{
			moving = 1;
			this.move(3);
		}
		
		else if((keyState & GameCanvas.UP_PRESSED)!=0 && canMoveUp!=false){
			
				moving = 1;
				move(2);
		}
		
		if((keyState & GameCanvas.DOWN_PRESSED)!=0 && canMoveDown!=false){
			
			moving =1;
			move(1);
	}
		// Idle reset: runs only when this tick made no move and the key mask is not exactly LEFT
		// or exactly RIGHT. Any combination, such as LEFT|FIRE, still counts as idle.
		if (moving == 0 && 
			keyState != GameCanvas.LEFT_PRESSED){
			
			if(keyState != GameCanvas.RIGHT_PRESSED){
				try{
					direction = "back";
						 
					int x = player.a();
					int y = player.b();
					
					if(jumping==false){
					player = new HouseSprite(Image.createImage("/char1.png"));}
					player.a(x);
					player.b(y);
					repaint();
					// Only move() sets moving back to 0. Setting it to 1 here makes the idle reset
					// run at most once between two moves, so the player sprite is not rebuilt on
					// every 100 ms poll.
					moving = 1;
				}catch(Exception e){}
			}
		}
	}
	/**
	 * Rebuilds the player at (x, y) with the image for the facing and repaints. If no branch
	 * matches, player is unchanged.
	 */
	public void updatePlayerSprite(String dir,int x,int y){
		try{
			if(dir=="left")
			{
				
				player = new HouseSprite(Image.createImage("/charL.png"));
				player.a(x);
				player.b(y);
				repaint();
			}
			else if(direction =="right"){
				
				player = new HouseSprite(Image.createImage("/charR.png"));
				player.a(x);
				player.b(y);
				repaint();
			}
			else if(direction=="back")
			{
				
				player = new HouseSprite(Image.createImage("/char1.png"));
				player.a(x);
				player.b(y);
				repaint();
			}
		}catch(Exception e){}
	}
	// code: 3 = right, 4 = left, 2 = up, 1 = down
	public void move(int code){
		// One movement step per call. Left and right move 12 px; up and down move 14 px under the
		// step counters. Always repaints and clears moving, even if the step threw.
		try{
			
			// Left and right are ignored while jumpingBack is set.
			if (code==3 && !jumpingBack){
				canMoveUp = false;
				canMoveDown = false;
				direction = "right";
				int x = (player.a())+12;
				int y = player.b();
				// While jumping, the jump image is kept and only the position changes.
				if(jumping==false){
					player = new HouseSprite(Image.createImage("/charR.png")); 
				}
				// y in (100, 120] is one climb above the floor: 178 - 5*14 = 108. A horizontal
				// move there sets both step counters to 5, so the next climb can only go down.
				if (y <=120 && y > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
					breaking.a_5 = false;
				}
				else{breaking.b = false;}
				// This check must stay after the else above. A y in (20, 65] turns breaking.b back
				// on after the first band cleared it, so the two bands never both leave it false.
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
				}
				// Clamp at the right edge: x 150 + 12 = 162 becomes 156.
				if (x >156){			
						player.a(156);
						player.b(y);
						if (player.b() <=120 && player.b() > 100){
							this.downSteps = 5;
							this.upSteps = 5;
							breaking.b = true;
							breaking.a_5 = false;
						}
						else{breaking.b = false;}
						if (y<=65 && y > 20){
							this.downSteps = 5;
							this.upSteps = 5;
							breaking.b = true;
						}
					}
					else{
					player.a(x);
					player.b(y);
					if (player.b() <=120 && player.b() > 100){
						this.downSteps = 5;
						this.upSteps = 5;
						breaking.b = true;
						breaking.a_5 = false;
					}
					else{breaking.b = false;}
					if (y<=65 && y > 20){
						this.downSteps = 5;
						this.upSteps = 5;
						breaking.b = true;
					}
					}
			}
			
		else if (code==4 && !jumpingBack){
			canMoveUp = false;
			canMoveDown = false;
				direction = "left";
				int x = (player.a())-12;
				int y = player.b();
				if(jumping==false){
					player = new HouseSprite(Image.createImage("/charL.png")); 
				}
				// Clamp at the left edge: x 8 - 12 = -4 becomes 0.
				if (x<0){player.a(0);
				player.b(y);
				if (player.b() <=120 && player.b() > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
					breaking.a_5 = false;
				}
				else{breaking.b = false;}
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
				}
				}
				else{player.a(x);
				player.b(y);
				if (player.b() <=120 && player.b() > 100){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
					breaking.a_5 = false;
				}
				else{breaking.b = false;}
				if (y<=65 && y > 20){
					this.downSteps = 5;
					this.upSteps = 5;
					breaking.b = true;
				}
				}
			}
			
			else if (code==2){

				// Climbing sets jumping. This also blocks the key-53 jump and keeps horizontal
				// moves from swapping the sprite image until the climb is released.
				jumping = true;
				canMoveRight = false;
				canMoveLeft = false;
				playerX = player.a();
				playerY = (player.b()-14);
				// Each up step raises the player 14 px and increments both counters, while upSteps
				// is 0..4. From 0, five presses lift y by 70 px, for example 178 to 108. A sixth
				// press moves nothing; it only releases the left/right lock and clears jumping.
				if (upSteps <=4){
				player.a(playerX);
				player.b(playerY);
				upSteps++;
				downSteps++;
				}
				else{
					canMoveUp = false;
					canMoveRight = true;
					canMoveLeft = true;
					jumping = false;
				}
				
			}
			else if (code== 1){
			
					jumping = true;
					canMoveRight = false;
					canMoveLeft = false;
					playerX = player.a();
					playerY = (player.b()+14);
					// Each down step mirrors the up step: +14 px, with both counters decremented,
					// while downSteps > 0. At 0, one more press unlocks left/right and clears
					// jumping.
					if(downSteps >0){
					player.a(playerX);
					player.b(playerY);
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
		this.repaint();
		moving = 0;
		
		
	}
	/**
	 * Key poll loop: handles keys, then sleeps 100 ms, until GameThread.b becomes true.
	 */
	public void run() {
		try{
			while(GameThread.b == false){
				this.handleKeys();
				Thread.sleep(100);
			}
		}
		catch(Exception e){
			System.out.println("Error in Canvas Run Method");
		}
	}
	/**
	 * Replaces the field that matches (level, row) with a new sprite at (x, y) and returns it;
	 * paint shows it on the next frame. Returns null when stage is not 1 to 3 or no row matches.
	 */
	public HouseSprite createStar(int x,int y,String row,int type){
		try{
		
			if (stage == 1 || stage == 2 || stage ==3){
				
					if (this.level ==1){
						// row is also compared by reference. Callers must pass the same literal
						// that was given as the fourth GameThread argument for this level, for
						// example "ELV" or "TWL".
						if (row=="ELV"){
						
						// type indexes a two-entry path array, so it must be 0 or 1. Any other
						// value throws inside the try and the method returns null.
						wStarElv = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarElv.a(x);
						wStarElv.b(y);
						return wStarElv;
						}
						else if (row=="EIGHT"){
						
						wStarEight = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarEight.a(x);
						wStarEight.b(y);
						return wStarEight;
						}
					}
					else if(this.level == 2){
						if (row=="ELV"){
						wStarElv = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarElv.a(x);
						wStarElv.b(y);
						return wStarElv;
						}
						else if (row=="NINE"){
						wStarNine = new HouseSprite(Image.createImage(wStarPaths[type]));
						wStarNine.a(x);
						wStarNine.b(y);
						return wStarNine;
						}
					}
					else if(this.level ==3){
						if (row == "THR"){
							wStarThree = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarThree.a(x);
							wStarThree.b(y);
							return wStarThree;
							}
						else if (row=="FUR"){
							wStarFour = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarFour.a(x);
							wStarFour.b(y);
							return wStarFour;
							}
						else if(row == "TWO"){
							flame2 = new HouseSprite(Image.createImage(wStarPaths[type]));
							flame2.a(x);
							flame2.b(y);
							return flame2;
						}
					}
					else if (this.level == 4){
						if (row == "ONE"){
							flame1 = new HouseSprite(Image.createImage(wStarPaths[type]));
							flame1.a(x);
							flame1.b(y);
							return flame1;
							}
						else if (row=="ELV"){
							wStarElv = new HouseSprite(Image.createImage(rStarPaths[type]));
							wStarElv.a(x);
							wStarElv.b(y);
							return wStarElv;
							}
						else if(row == "EIGHT"){
							wStarEight = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarEight.a(x);
							wStarEight.b(y);
							return wStarEight;
						}
						else if(row == "TWL"){
							wStarTwelve = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarTwelve.a(x);
							wStarTwelve.b(y);
							return wStarTwelve;
						}
						else if(row =="NINE"){
							wStarNine = new HouseSprite(Image.createImage(wStarPaths[type]));
							wStarNine.a(x);
							wStarNine.b(y);
							return wStarNine;
						}
						else if(row=="TEN"){
							rStarTen = new HouseSprite(Image.createImage(wStarPaths[type]));
							rStarTen.a(x);
							rStarTen.b(y);
							return rStarTen;
						}
					}
				
			}
		}catch(Exception e){}
		return null;
	}
	
	/**
	 * Same scheme as createStar, but always using the rStarPaths images; type must be 0 or 1. At
	 * levels 2 and 3 it rebinds flame2 and barLow, which paint draws like any other field.
	 */
	public HouseSprite createRStar(int x,int y,String row,int type){
		try{
			if (stage == 1 || stage == 2 || stage ==3){
				if (this.level ==1){
					if (row=="TEN"){
					
					rStarTen = new HouseSprite(Image.createImage(rStarPaths[type]));
					rStarTen.a(x);
					rStarTen.b(y);
					return rStarTen;
					}
				}
				else if(this.level == 2){
					if (row == "TWO"){
						flame2 = new HouseSprite(Image.createImage(rStarPaths[type]));
						flame2.a(x);
						flame2.b(y);
						return flame2;
						}
				}
				else if (this.level==3){
					if (row=="SIX")
					{
						barLow = new HouseSprite(Image.createImage(rStarPaths[type]));
						barLow.a(x);
						barLow.b(y);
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

	public void nextStage(){
		try{
			
			// house.b and house.a_8 must be written before clearStage zeroes stage and score.
			// Otherwise the next stage number and the carried score are lost. Example: stage 3
			// gives house.b 4, which wraps to 1; score 120 is carried as 170.
			house.b = ++stage;
			house.a_8 = score+50;
			if (house.b > 3){
				house.b = 1;
			}
			System.out.println(house.b);
			this.clearStage();
			house.n();
		}catch(Exception e){}
		
	}
	/**
	 * Rebuilds background, player, lives and the level's sprites for the current stage and
	 * newLevel. It then restarts the key thread. Example path: stage 2, level 3 gives
	 * "/stage_2_3.png".
	 */
	public void loadStage(int newLevel){
		try{
		
		lifeX = 0;
		lifeCount = 5;
			stagePath = "/stage_"+stage+"_"+newLevel+".png";
			stageImage = Image.createImage(stagePath);
		    background = new HouseSprite(stageImage);
		    background.a(0);
		    background.b(0);
		    
		    player = new HouseSprite(Image.createImage("/char1.png"));
		    player.a(0);
		    player.b(178);
		    
		    for(int i =0;i<lifeCount;i++){
		    	lives[i] = new HouseSprite(Image.createImage("/life.png"));
			    lives[i].a(5+lifeX);
			    lives[i].b(8);
			    this.lifeX+= lives[0].a.getWidth(); 
		    }
		    // Cleared before startThread, or the new run loop would see a leftover true and exit
		    // at once.
		    GameThread.b = false;
		    
			upSteps = 0;
			downSteps = 0;
							
				// At this level the field names do not describe the images they hold; door holds a
				// stair image, for example. paint draws by field, so only the image and position
				// assigned here matter.
				if(newLevel ==  2){
					flame1 = new HouseSprite(Image.createImage("/key.png"));
			    	flame1.a(25);
			    	flame1.b(90);
			    	
			    	flame2 = new HouseSprite(Image.createImage("/Rstar1.png"));
			    	flame2.a(20);
			    	flame2.b(192);
			    	
			    	stairTop = new HouseSprite(Image.createImage("/flame_1.png"));
			    	stairTop.a(132);
			    	stairTop.b(192);
			    	if(stage==1){
			    		barTop = new HouseSprite(Image.createImage("/stair_1.png"));
				    	barTop.a(154);
				    	barTop.b(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar.png"));
				    	stairLow.a(0);
				    	stairLow.b(130);
				    	door = new HouseSprite(Image.createImage("/stair_1.png"));
				    	door.a(0);
				    	door.b(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar.png"));
				    	wStarEight.a(0);
				    	wStarEight.b(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door.png"));
				    	exitDoor.a(160);
				    	exitDoor.b(35);
			    	}
			    	else if(stage == 2){
			    		barTop = new HouseSprite(Image.createImage("/stair_2.png"));
				    	barTop.a(154);
				    	barTop.b(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
				    	stairLow.a(0);
				    	stairLow.b(130);
						door = new HouseSprite(Image.createImage("/stair_2.png"));
				    	door.a(0);
				    	door.b(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar2.png"));
				    	wStarEight.a(0);
				    	wStarEight.b(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door2.png"));
				    	exitDoor.a(160);
				    	exitDoor.b(35);
			    	}
					else if(stage == 3){
						barTop = new HouseSprite(Image.createImage("/stair_3.png"));
				    	barTop.a(154);
				    	barTop.b(143);
				    	stairLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
				    	stairLow.a(0);
				    	stairLow.b(130);
						door = new HouseSprite(Image.createImage("/stair_3.png"));
				    	door.a(0);
				    	door.b(72);
				    	wStarEight = new HouseSprite(Image.createImage("/brown_bar3.png"));
				    	wStarEight.a(0);
				    	wStarEight.b(60);
				    	exitDoor = new HouseSprite(Image.createImage("/door3.png"));
				    	exitDoor.a(160);
				    	exitDoor.b(35);
			    	}
			    	    
			    	    barLow = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    barLow.a(85);
			    	    barLow.b(116);
			    	    
			    	    wStarNine = new HouseSprite(Image.createImage("/wstar1.png"));
			    	    wStarNine.a(95);
			    	    wStarNine.b(120);
			    	    
			    	    wStarElv = new HouseSprite(Image.createImage("/wstar1.png"));
			    	    wStarElv.a(23);
			    	    wStarElv.b(120);
			    	    
			    	    wStarTwelve = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarTwelve.a(30);
			    	    wStarTwelve.b(47);
			    	    
			    	    wStarThree = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarThree.a(72);
			    	    wStarThree.b(47);
			    	    
			    	    wStarFour = new HouseSprite(Image.createImage("/flame_1.png"));
			    	    wStarFour.a(118);
			    	    wStarFour.b(47);
			    	    
			    	    elvThread = new GameThread(wStarElv,HouseCanvas.this,"WStar","ELV");
			    	    eightThread = new GameThread(wStarNine,HouseCanvas.this,"WStar","NINE");
			    		tenThread = new GameThread(flame2,HouseCanvas.this,"RStar","TWO");
		    			}
				
				else{
					
					if (newLevel == 3){
						flame1 = new HouseSprite(Image.createImage("/flame_1.png"));
				    	flame1.a(40);
				    	flame1.b(190);
				    	
				    	flame2 = new HouseSprite(Image.createImage("/wstar1.png"));
				    	flame2.a(50);
				    	flame2.b(194);
				    	
				    	stairTop = new HouseSprite(Image.createImage("/flame_1.png"));
				    	stairTop.a(120);
				    	stairTop.b(190);
				    	if(stage==1){
				    		barTop = new HouseSprite(Image.createImage("/stair_1.png"));
					    	barTop.a(154);
					    	barTop.b(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar.png"));
					    	stairLow.a(0);
					    	stairLow.b(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_1.png"));
					    	door.a(45);
					    	door.b(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar.png"));
					    	wStarEight.a(0);
					    	wStarEight.b(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door.png"));
					    	exitDoor.a(160);
					    	exitDoor.b(35);
				    	}
				    	else if(stage == 2){
				    		barTop = new HouseSprite(Image.createImage("/stair_2.png"));
					    	barTop.a(154);
					    	barTop.b(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
					    	stairLow.a(0);
					    	stairLow.b(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_2.png"));
					    	door.a(45);
					    	door.b(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar2.png"));
					    	wStarEight.a(0);
					    	wStarEight.b(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door2.png"));
					    	exitDoor.a(160);
					    	exitDoor.b(35);
				    	}
						else if(stage == 3){
							barTop = new HouseSprite(Image.createImage("/stair_3.png"));
					    	barTop.a(154);
					    	barTop.b(143);
					    	stairLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
					    	stairLow.a(0);
					    	stairLow.b(130);
					    	
					    	door = new HouseSprite(Image.createImage("/stair_3.png"));
					    	door.a(45);
					    	door.b(72);
					    	wStarEight = new HouseSprite(Image.createImage("/brown_bar3.png"));
					    	wStarEight.a(0);
					    	wStarEight.b(60);
					    	exitDoor = new HouseSprite(Image.createImage("/door3.png"));
					    	exitDoor.a(160);
					    	exitDoor.b(35);
				    	}
				    	    
				    	    barLow = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    barLow.a(30);
				    	    barLow.b(120);
				    	    
				    	    wStarNine = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarNine.a(140);
				    	    wStarNine.b(117);
				    	    
				    	    wStarElv = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarElv.a(25);
				    	    wStarElv.b(117);
				    	    
				    	    wStarTwelve = new HouseSprite(Image.createImage("/key.png"));
				    	    wStarTwelve.a(5);
				    	    wStarTwelve.b(115);
				    	    
				    	    wStarThree = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    wStarThree.a(15);
				    	    wStarThree.b(52);
				    	    
				    	    wStarFour = new HouseSprite(Image.createImage("/Rstar1.png"));
				    	    wStarFour.a(96);
				    	    wStarFour.b(52);
				    	    
				    	    elvThread = new GameThread(wStarThree,HouseCanvas.this,"WStar","THR");
				    	    eightThread = new GameThread(wStarFour,HouseCanvas.this,"WStar","FUR");
				    	    tenThread = new GameThread(flame2,HouseCanvas.this,"WStar","TWO");
				    	    new GameThread(barLow,HouseCanvas.this,"RStar","SIX");
				    	    
			    			}
					
					else{
						if (newLevel == 4){
							flame1 = new HouseSprite(Image.createImage("/wstar1.png"));
					    	flame1.a(25);
					    	flame1.b(194);
					    	
					    	flame2 = new HouseSprite(Image.createImage("/flame_1.png"));
					    	flame2.a(85);
					    	flame2.b(190);
					    	
					    	wStarEight = new HouseSprite(Image.createImage("/wstar1.png"));
					    	wStarEight.a(100);
					    	wStarEight.b(194);
					    	
					    	wStarElv = new HouseSprite(Image.createImage("/Rstar1.png"));
					    	wStarElv.a(115);
					    	wStarElv.b(120);
					    	if(stage==1){
					    		stairTop = new HouseSprite(Image.createImage("/stair_1.png"));
						    	stairTop.a(154);
						    	stairTop.b(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar.png"));
						    	barTop.a(0);
						    	barTop.b(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_1.png"));
						    	stairLow.a(48);
						    	stairLow.b(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar.png"));
						    	barLow.a(0);
						    	barLow.b(60);
						    	door = new HouseSprite(Image.createImage("/door.png"));
						    	door.a(0);
						    	door.b(35);
					    	}
					    	else if(stage == 2){
					    		stairTop = new HouseSprite(Image.createImage("/stair_2.png"));
						    	stairTop.a(154);
						    	stairTop.b(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar2.png"));
						    	barTop.a(0);
						    	barTop.b(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_2.png"));
						    	stairLow.a(48);
						    	stairLow.b(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar2.png"));
						    	barLow.a(0);
						    	barLow.b(60);
						    	door = new HouseSprite(Image.createImage("/door2.png"));
						    	door.a(0);
						    	door.b(35);
					    	}
							else if(stage == 3){
								stairTop = new HouseSprite(Image.createImage("/stair_3.png"));
						    	stairTop.a(154);
						    	stairTop.b(143);
						    	barTop = new HouseSprite(Image.createImage("/brown_bar3.png"));
						    	barTop.a(0);
						    	barTop.b(130);
						    	stairLow = new HouseSprite(Image.createImage("/stair_3.png"));
						    	stairLow.a(48);
						    	stairLow.b(72);
						    	barLow = new HouseSprite(Image.createImage("/brown_bar3.png"));
						    	barLow.a(0);
						    	barLow.b(60);
						    	door = new HouseSprite(Image.createImage("/door3.png"));
						    	door.a(0);
						    	door.b(35);
					    	}
				    	    
				    	    wStarTwelve = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    wStarTwelve.a(10);
				    	    wStarTwelve.b(120);
				    	    
				    	    wStarThree = new HouseSprite(Image.createImage("/flame_1.png"));
				    	    wStarThree.a(105);
				    	    wStarThree.b(117);
				    	    
				    	    wStarNine = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    wStarNine.a(110);
				    	    wStarNine.b(48);
				    	    
				    	    rStarTen = new HouseSprite(Image.createImage("/wstar1.png"));
				    	    rStarTen.a(20);
				    	    rStarTen.b(48);
				    	    
				    	    wStarFour = new HouseSprite(Image.createImage("/key.png"));
				    	    wStarFour.a(160);
				    	    wStarFour.b(45);
				    	    
				    	    elvThread = new GameThread(flame1,HouseCanvas.this,"WStar","ONE");
				    	    eightThread = new GameThread(wStarEight,HouseCanvas.this,"WStar","EIGHT");
				    		tenThread = new GameThread(wStarElv,HouseCanvas.this,"WStar","ELV");
				    		new GameThread(wStarTwelve,HouseCanvas.this,"WStar","TWL");
				    		new GameThread(wStarNine,HouseCanvas.this,"WStar","NINE");
				    		new GameThread(rStarTen,HouseCanvas.this,"WStar","TEN");
				    	    
				    			}
					
					}
				}
				
		    this.repaint();
		    startThread();
		    // This runs only if every image above loaded; a failure jumps to the catch. breaking
		    // is built only in the constructor.
		    breaking.b();
			}
		catch(Exception e){
			System.out.println(e.getMessage());
		}
	}
	/**
	 * Does what clearStage does, but also resets house.b to 1 and house.a_8 to 0, so the next game
	 * starts at stage 1 with no score.
	 */
	public void resetGame(){

		house.b = 1;
		house.a_8 = 0;
		stage = 0;
		lifeCount = 0;
		scoreLabel = "";
		score = 0;
		timer = 0;
		background = null;
		moving = 0;
		width = 0;
		height = 0;
		stagePath = "";
		stageImage = null;
		int level = 0;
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
		 int upSteps = 0;
		 int downSteps = 0;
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
		lives = null;
		System.gc();
		
	}
	public void startThread(){
		// A Java Thread cannot be started twice, so each stage load needs a fresh Thread on this
		// Runnable.
		thread = null;
		thread = new Thread(this);
		thread.start();
	}
	/**
	 * Drops stage state and sprite references after house.b and house.a_8 have been set, then asks
	 * for collection.
	 */
	public void clearStage(){
		stage = 0;
		lifeCount = 0;
		scoreLabel = "";
		score = 0;
		timer = 0;
		background = null;
		moving = 0;
		width = 0;
		height = 0;
		stagePath = "";
		stageImage = null;
		int level = 0;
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
		 int upSteps = 0;
		 int downSteps = 0;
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
		lives = null;
		System.gc();
	}
}
