/*
 * Animates one star sprite on the game canvas from its own thread, which the constructor starts.
 * Each pass of run moves the star right, then back left by the same distance, in 5-pixel steps 85
 * ms apart. Each step asks the canvas for a new sprite and repaints. The static halt and exit
 * flags are shared by all instances, and run calls reset once its loop ends.
 */
package unnamed;

public class GameThread implements Runnable
{
	public Thread thread;
	public HouseSprite sprite;
	public HouseCanvas canvas;
	public int index, hits;
	public String animation, spriteName;
	public int frame, counter, timer;
	public int mode;
	
	/**
	 * Shared by every instance; both must be false when a thread starts, or its loop never runs.
	 */
	public static volatile boolean exit = false;
	public static volatile boolean halt = false;
	public boolean running = true;
	public boolean finished = false;
	
	public GameThread(HouseSprite sprite, HouseCanvas canvas, String animName, String frameName)
	{
		this.mode = 1;
		this.canvas = canvas;
		this.sprite = sprite;
		this.animation = animName;
		this.spriteName = frameName;
	
		thread = new Thread(this);
		thread.start();
	}
	
	public void run()  
	{
		try
		{
			while(halt == false && exit == false)
			{
		    	if(animation == "WStar") 
		    	{
		        	// Ten steps of 5 px carry the star 50 px right in about 850 ms; the next loop
		        	// returns it 50 px, so a full pass ends where it began.
		        	for(int i = 0; i < 10; i++) 
		        	{
		            	if(halt == true)
		                	break;
		            
		            	// Incremented before the wrap check, so frame runs 1, 0, 1, 0 and the star
		            	// alternates between two frames.
		            	frame++;
		            	
		            	if(frame == 2)
		                	frame = 0;
		            
		            	// The new sprite replaces the field, so the x shift below applies to it
		            	// and the next step reads its position.
		            	sprite = canvas.createStar(sprite.getX(), sprite.getY(), spriteName, frame);
		            	sprite.setX(sprite.getX() + 5);
		            	
		            	canvas.repaint();
		            	
		            	Thread.sleep(85);
		        	}
		        
		        	for(int i = 0; i < 10; i++) 
		        	{
		            	if(halt == true)
		                	break;
		            
		            	frame++;
		            	
		            	if(frame == 2)
		                	frame = 0;
		            
		            	sprite = canvas.createStar(sprite.getX(), sprite.getY(), spriteName, frame);
		            	sprite.setX(sprite.getX() - 5);
		                        
		            	canvas.repaint();
		            	
		            	Thread.sleep(85);
		        	}
		    	}
		    	
		    	else if(animation == "RStar") 
		    	{
		        	// Twice as long as WStar: 20 steps, 100 px each way.
		        	for(int i = 0; i < 20; i++) 
		        	{
		            	if(halt == true)
		                	break;
		            
		            	frame++;
		            	
		            	if(frame == 2)
		                	frame = 0;
		            
		            	sprite = canvas.createRStar(sprite.getX(), sprite.getY(), spriteName, frame);
		            	sprite.setX(sprite.getX() + 5);
		            	
		            	canvas.repaint();
		            	
		            	Thread.sleep(85);
		        	}
		        	
		        	for(int i = 0; i < 20; i++) 
		        	{
		            	if(halt == true)
		                	break;
		            
		            	frame++;
		            	
		            	if(frame == 2)
		                	frame = 0;
		            
		            	sprite = canvas.createRStar(sprite.getX(), sprite.getY(), spriteName, frame);
		            	sprite.setX(sprite.getX() - 5);
		                        
		            	canvas.repaint();
		            	
		            	Thread.sleep(85);
		        	}
		    	}
			}
		}
		
		catch(Exception e)
		{
			
		}
		
		reset();
	}
	
	public void reset()
	{
		thread = null;
		sprite = null;
		canvas = null;
		index = 0;
		hits = 0;
		animation = "";
		spriteName = "";
		frame = 0;
		counter = 0;
		timer = 0;
		mode = 0;
		System.gc();
	}
}
