package unnamed;

public class Jump implements Runnable
{
    public HouseSprite sprite;
    public HouseCanvas canvas;
    public int jumpHeight;
    public int groundY;
    public String spriteName;
    public Thread thread; 

    public void start(HouseSprite sprite, HouseCanvas canvas, int jumpHeight, int groundY, String spriteName)
    {
        this.sprite = sprite;
        this.canvas = canvas;
        this.jumpHeight = jumpHeight;
        this.groundY = groundY;
        this.spriteName = spriteName;
        thread = null;
        thread = new Thread(this);
        thread.start();
    }

    public void run()
    {
        try
        {
            // Rises 4 steps of 8 px (32 px) at 20 ms each, then falls 4 steps of 8 px at 30 ms. It
            // ends at the starting y.
            for(int i = 0; i < 4; i++)
            {
            	// x follows canvas.b_3 each step, so the sprite tracks it horizontally during the
            	// jump.
            	sprite.setX(canvas.b_3.getX());
                sprite.setY(sprite.getY() - 8);
                canvas.repaint(); 
                Thread.sleep(20);
            }
            
            for(int i = 0; i < 4; i++)
            {
            	sprite.setX(canvas.b_3.getX());
                sprite.setY(sprite.getY() + 8);
                canvas.repaint(); 
                Thread.sleep(30);
            }
            
            // Reached only if no sleep is interrupted. Otherwise c_4 and d_4 stay set.
            canvas.a(spriteName, sprite.getX(), sprite.getY());
            canvas.c_4 = false;
            canvas.d_4 = false;
        }
        catch(Exception e) 
        {
        	
        }
    }
}
