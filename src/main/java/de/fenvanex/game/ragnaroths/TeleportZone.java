/*
 * Entity with a label drawn from targetName. A touch while the player's STATE is 2 arms a teleport
 * and sets the player's home to the zone's T(), U(). Each update while armed compares that point
 * with the player's T(), U(). Under 80, it stops the player and calls changeMap with same=false,
 * so the old map is autosaved and its monsters cached.
 */
package de.fenvanex.game.ragnaroths;

import de.fenvanex.game.ragnaroths.util.TextureManager;
import de.fenvanex.game.ragnaroths.util.GameUtils;
import org.andengine.util.adt.b.a;

/**
Map object with a label; once tapped, the player walks to it and is sent
to the target map when close enough.
*/
public class TeleportZone extends GameEntity{
	private boolean hasPendingTeleport;
	private String targetName;
    private Id targetMap;
    private float targetX;
    private float targetY;
    
    public TeleportZone(Id id,String targetName,Id targetMap,float x,float y,float tx,float ty,boolean stationary){
        super(id,6,x,y,0,stationary);
        this.targetName=targetName;
        this.targetMap=targetMap;
        this.targetX=tx;
        this.targetY=ty;
    }
	
	@Override
	public void setup(){
		super.setup();
		 sprite.m(1.2f);
		 org.andengine.entity.text.a_2 label=new org.andengine.entity.text.a_2(V()*.5f,W()*.73f,TextureManager.getInstance().getFont(3000), targetName,sprite.d());
		 label.n(0.8f);
		 label.m(0.69f);
		 label.a(a.b_3);
		 c(label);
	}
	
	@Override
    public boolean a(org.andengine.input.a.a_2 touch,float x,float y){
        // Returns true for every touch, so touches on the zone are consumed even when nothing gets
        // armed.
        if(touch.f()){
            if(GameScene.getInstance().getPlayer().getMark(Mark.STATE) == 2){
            	hasPendingTeleport=true;
                GameScene.getInstance().getPlayer().setHome(T(),U());
            }
        }
        return true;
    }

    @Override
    protected void a(float delta) {
        super.a(delta);
        if (this.hasPendingTeleport) {
            if (GameUtils.distance(T(), U(), GameScene.getInstance().getPlayer().T(), GameScene.getInstance().getPlayer().U()) < 80) {
                GameScene.getInstance().getPlayer().stop();
                GameScene.getInstance().changeMap(targetMap, targetX, targetY, false);
                // Cleared after changeMap so later updates do not switch again; a zone the player
                // never gets within 80 of stays armed.
                hasPendingTeleport = false;
            }
        }
    }
}
