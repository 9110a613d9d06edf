/*
 * Runnable holding one entity that calls the entity's ac() each time it is run.
 */
package de.fenvanex.game.ragnaroths.util;

import org.andengine.entity.c_2;

class DetachRunnable implements Runnable {

    private final c_2 entity;


    DetachRunnable(c_2 entity) {
        this.entity = entity;
    }


    @Override
    public void run() {
        entity.ac();
    }


}
