/*
 * Runnable that, when run, calls ac() on the child and then passes that child to the parent's c(),
 * in that order.
 */
package de.fenvanex.game.ragnaroths.util;

import org.andengine.entity.c_2;

class ChildAttachRunnable implements Runnable {


    private final c_2 child;
    private final c_2 parent;


    ChildAttachRunnable(c_2 child, c_2 parent) {
        this.child = child;
        this.parent = parent;
    }


    @Override
    public void run() {

        child.ac();
        parent.c(child);

    }


}
