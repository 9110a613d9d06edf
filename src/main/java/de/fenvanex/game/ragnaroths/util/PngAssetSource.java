/*
 * Supplies a stream for one PNG image asset, opening it through the owning TextureManager's
 * activity each time a() is called.
 */
package de.fenvanex.game.ragnaroths.util;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.c.a.a;

class PngAssetSource implements a {


    final TextureManager owner;
    private final String fileName;


    PngAssetSource(TextureManager owner, String fileName) {
        this.owner = owner;
        this.fileName = fileName;
    }


    @Override
    public InputStream a() throws IOException {
        // fileName omits folder and extension; a missing asset throws IOException.
        return owner.activity.getAssets().open("gfx/" + fileName + ".png");
    }


}
