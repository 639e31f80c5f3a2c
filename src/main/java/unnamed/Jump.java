/*
 * Animates a jump on its own thread. start stores the sprite, canvas and name, then run lifts the
 * sprite 32 px in four 8-pixel steps and drops it back the same way, repainting each step. It then
 * hands the final position to the canvas.
 */
package unnamed;

public class Jump implements Runnable
{
    public HouseSprite sprite;
    public HouseCanvas canvas;
    public int startX;
    public int startY;
    public String spriteName;
    public Thread thread; 

    public void start(HouseSprite sprite, HouseCanvas canvas, int startX, int startY, String spriteName)
    {
        this.sprite = sprite;
        this.canvas = canvas;
        this.startX = startX;
        this.startY = startY;
        this.spriteName = spriteName;
        thread = new Thread(this);
        thread.start();
    }

    public void run()
    {
        try
        {
            // The rise takes about 80 ms (four 20 ms sleeps) and the fall below about 120 ms, so
            // the sprite ends at its starting y.
            for(int i = 0; i < 4; i++)
            {
            	// x follows canvas.player each step, so the sprite tracks it horizontally during the
            	// jump.
            	sprite.setX(canvas.player.getX());
                sprite.setY(sprite.getY() - 8);
                canvas.repaint(); 
                Thread.sleep(20);
            }
            
            for(int i = 0; i < 4; i++)
            {
            	sprite.setX(canvas.player.getX());
                sprite.setY(sprite.getY() + 8);
                canvas.repaint(); 
                Thread.sleep(30);
            }
            
            // Reached only if no sleep is interrupted. Otherwise jumping and jumpingBack stay set.
            canvas.updatePlayerSprite(spriteName, sprite.getX(), sprite.getY());
            canvas.jumping = false;
            canvas.jumpingBack = false;
        }
        catch(Exception e) 
        {
        	
        }
    }
}
