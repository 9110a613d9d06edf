/*
 * Holds a name together with an int array, both stored as passed.
 */
package de.fenvanex.game.ragnaroths;

public class NamedIds {

	public String name;
	public int[] ids;
	
	public NamedIds(String n, int[] a) {
		super();
		this.name = n;
		this.ids = a;
	}
}
