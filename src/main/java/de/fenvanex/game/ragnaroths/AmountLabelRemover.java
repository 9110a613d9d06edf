/*
 * Runnable that calls ac on the item's amount label, then clears that field.
 */
package de.fenvanex.game.ragnaroths;

class AmountLabelRemover implements Runnable {
	final Item item;
	
	AmountLabelRemover(Item item){
		this.item=item;
	}
	@Override
    public void run() {
        item.amountLabel.ac();
        item.amountLabel = null;
    }
}
