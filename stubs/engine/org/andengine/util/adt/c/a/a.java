// Stand-in for AndEngine's IInputStreamOpener, under its obfuscated name.
package org.andengine.util.adt.c.a;

import java.io.IOException;
import java.io.InputStream;

public interface a {
	/** open */
	InputStream a() throws IOException;
}
