/*
 * Sprite tied to an NpcSprite. Its a(boolean) override passes the argument to the superclass, then
 * calls c with the negated value.
 */
package de.fenvanex.game.ragnaroths;

class FlagSprite extends org.andengine.entity.sprite.a_2 {
	final NpcSprite npc;
	FlagSprite(NpcSprite npc,float pX, float pY, org.andengine.opengl.texture.a.c pTextureRegion, org.andengine.opengl.vbo.d pVertexBufferObjectManager){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.npc=npc;
	}

	@Override
    public void a(boolean visible) {
        super.a(visible);
        c(!visible);
    }
}
