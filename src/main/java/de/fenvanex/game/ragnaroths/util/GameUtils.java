/*
 * Static helpers for item generation, item labels, random and geometric math, posting entity
 * changes, object serialization and screen capture. EXP_TABLE is filled once in the static
 * initializer. The item helpers read an Item's CLASS mark and scale random amounts through
 * randomFraction, and describeItem builds a label from marks and from resource strings fetched by
 * getResourceString. getResourceString, postAttachChild and postDetachEntity reach shared state
 * through GameScene.getInstance(), so that scene and its activity must already exist when they are
 * called.
 */
package de.fenvanex.game.ragnaroths.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.SparseIntArray;

import de.fenvanex.game.ragnaroths.Id;
import de.fenvanex.game.ragnaroths.Mark;
import de.fenvanex.game.ragnaroths.GameScene;
import de.fenvanex.game.ragnaroths.Item;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.nio.IntBuffer;

import org.andengine.entity.c_2;
import org.andengine.entity.sprite.a_2;
import org.andengine.entity.sprite.f;
import org.andengine.util.adt.b.a;

public class GameUtils {

    private static final String TAG = GameUtils.class.getSimpleName();

    /**
     * Each constant takes three float components, or four where a fourth is given, and every
     * component lies between 0 and 1.
     */
    public static final a TRANSPARENT = new a(0f, 0f, 0f, 0f);
    public static final a DIM_BLACK = new a(0f, 0f, 0f, .5f);
    public static final a WHITE_FAINT = new a(1f, 1f, 1f, .63f);
    public static final a LIGHT_RED = new a(1f, .19f, .19f);
    public static final a GOLD = new a(1f, .839f, 0f);
    public static final a PURPLE = new a(.666f, 0f, 1f);
    public static final a LIGHT_BLUE = new a(.376f, .686f, 1f);
    public static final a STEEL_BLUE = new a(.27f, .514f, .855f);
    public static final a ORANGE = new a(1f, 0.537f, 0.161f);
    public static final a GRAY = new a(.72f, .72f, .72f);
    public static final a DARK_GREEN = new a(0f, 0.4f, 0f);
    public static final a DARK_RED = new a(0.6f, 0, 0f);
    public static final a AMBER = new a(0.973f, 0.749f, 0.224f);
    public static final a GUIDE_TEXT = new a(0f, .75f, 1f);
    public static final a URGENT_TEXT = new a(1f, .4f, 0f);

    /**
     * getRarityColor maps classes 1 to 5 onto these five constants, in this order.
     */
    public static final a GREEN = new a(0f, .8f, 0f);
    public static final a BLUE = new a(0f, 0f, .8f);
    public static final a MAGENTA = new a(.8f, 0F, .8f);
    public static final a DARK_ORANGE = new a(.9f, .6f, 0f);
    public static final a RED = new a(.8f, 0f, 0f);

    /**
     * These repeat the five values above, each with a fourth component of .12, and
     * getRarityGlowColor maps classes 1 to 5 onto them in this order.
     */
    public static final a GREEN_FAINT = new a(0f, .8f, 0f, .12f);
    public static final a BLUE_FAINT = new a(0f, 0f, .8f, .12f);
    public static final a MAGENTA_FAINT = new a(.8f, 0F, .8f, .12f);
    public static final a ORANGE_FAINT = new a(.9f, .6f, 0f, .12f);
    public static final a RED_FAINT = new a(.8f, 0f, 0f, .12f);

    /**
     * Holds keys 1 to 80. Each entry is 8*g*g minus the previous entry, not a running sum. For
     * example, key 2 has f=10 and g=1.5, giving 18-0=18. Key 3 has f=11 and g=2.5, giving
     * 50-18=32.
     */
    public static final SparseIntArray EXP_TABLE = new SparseIntArray();

    static {
        EXP_TABLE.put(1, 0);

        float f = 10f;
        for (int i = 2; i <= 80; i++) {
            float g = (f - 8.5f);
            EXP_TABLE.put(i, (int) (8 * g * g) - EXP_TABLE.get(i - 1));
            f *= 1.1f;
        }
    }

    // Tier 0..5, each higher tier four times less likely than the one below.
    public static int rollTier() {
        // The thresholds are about 0.098, 0.39, 1.56, 6.25 and 25 out of 100. The checks run from
        // the rarest tier down, so a roll of 5.0 misses 1.56 but meets 6.25 and gives tier 2.
        // Rolls above 25 stay at tier 0, which is 75% of all rolls.
        int r = 0;
        double roll = Math.random() * 100;
        if(roll <= 100f / Math.pow(4,5))
            r = 5;
        else if(roll <= 100f / Math.pow(4,4))
            r = 4;
        else if(roll <= 100f / Math.pow(4,3))
            r = 3;
        else if(roll <= 100f / Math.pow(4,2))
            r = 2;
        else if(roll <= 100f / 4)
            r = 1;
        return r;
    }

    public static long calcEnhancedValue(int min, Item d) {
        long cl =  d.getMark(Mark.CLASS);
        // Each class step from 1 to 5 adds one full range on top of a skewed random part. For
        // example, min=60 with class 3 gives range 10 and a result in [30, 40] after rounding.
        // Classes above 5 score like 5, and class 0 or below gives only [0, 10].
        float range = min / 6f;
        float result = randomFraction(range);
        if(cl >= 1)
            result += range;
        if(cl >= 2)
            result += range;
        if(cl >= 3)
            result += range;
        if(cl >= 4)
            result += range;
        if(cl >= 5)
            result += range;
        return Math.round(result);
    }

    public static void applyClassBonusLv3(Mark mark, int normal, int max, Item d) {
        long cl =  d.getMark(Mark.CLASS);
        // The mark is written only when the class reaches 3, so lower classes keep the mark
        // unchanged. After rounding, the value lies between normal and normal+max.
        if(cl >= 3) {
            long v = normal + Math.round(randomFraction(max));
            d.setMark(mark, v);
        }
    }

    public static void applyClassBonusLv4(Mark mark, int normal, int max, Item d) {
        long cl =  d.getMark(Mark.CLASS);
        // Same as applyClassBonusLv3, but the class must be at least 4.
        if(cl >= 4) {
            long v = normal + Math.round(randomFraction(max));
            d.setMark(mark, v);
        }
    }

    public static void applyClassBonusLv5(Mark mark, int normal, int max, Item d) {
        long cl =  d.getMark(Mark.CLASS);
        // Same as applyClassBonusLv3, but the class must be at least 5.
        if(cl >= 5) {
            long v = normal + Math.round(randomFraction(max));
            d.setMark(mark, v);
        }
    }

    public static float randomFraction(float max) {
        // Squaring the uniform value skews results toward 0. The result lies in [0, max) and
        // averages about max/3.
        return (float) (max * Math.pow(Math.random(), 2));
    }

    public static String getResourceString(String name, String def) {
        String r;
        try {
            int resourceId;
            final Resources res = GameScene.getInstance().getActivity().getResources();
            // getIdentifier returns 0 when no string has that name, and getString(0) then throws
            // NotFoundException, which is caught below and turned into def.
            resourceId = res.getIdentifier(name, "string",
                    GameScene.getInstance().getActivity().getPackageName());
            r = res.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            r = def;
        }
        return r;
    }

    public static String describeItem(Item i) {
        int cur = 0;
        String s = "";
        // Builds a label from optional parts. For example, upgrade 2, class 3 and 4 slots with 1
        // filled give "+2 ", then the class string and a space, then the name, then " [1/4]".
        long l = i.getMark(Mark.UPGRADE_LV);
        if(l != 0)
            s += "+" + l + " ";
        l = i.getMark(Mark.CLASS);
        if(l > 0)
            s += getResourceString("class_"+l, "") + " ";
        s += i.id.getName();
        l = i.getMark(Mark.SLOTS);
        if(l > 0) {
            // Counts only the non-null child entries, so empty slots do not add to the filled
            // count.
            if(i.getChildren() != null) {
                for (int j = 0; j < i.getChildren().size(); j++) {
                    if(i.getChildren().valueAt(j) != null)
                        cur++;
                }
            }
            s+= " ["+cur+"/"+l+"]";
        }
        return s;
    }

    public static final long statRaiseCost(long lvl) {
        // Uses integer division, so lvl 25 gives 25/10+2 = 4.
        return ((lvl / 10) + 2);
    }

    public static final a_2 createTintedSprite(a_2 sprite, a c) {
        // sprite is read only after c passes this check, so a null sprite is reached only when c
        // is non-null.
        if (c == null) {
            return null;
        }
        a_2 copy = new a_2(sprite.V() * 0.5f, sprite.W() * 0.5f,
                sprite.k(), sprite.d());
        copy.a(c);
        copy.c(1);
        sprite.c(copy);
        return copy;
    }
    public static final f createTintedCopy(f sprite, a c) {
        if (c == null) {
            return null;
        }
        f copy = new f(sprite.V() * 0.5f, sprite.W() * 0.5f,
                sprite.f(), sprite.d());
        copy.a(c);
        copy.c(1);
        sprite.c(copy);
        return copy;
    }

    /**
     * Any value outside 1 to 5 falls through to a.a.
     */
    public static a getRarityColor(long i) {
        return i == 1 ? GREEN : i == 2 ? BLUE : i == 3 ? MAGENTA : i == 4 ? DARK_ORANGE : i == 5 ? RED : a.a;
    }

    public static a getRarityGlowColor(long i) {
        // Any value outside 1 to 5 gives null, and passing that null to createTintedSprite or
        // createTintedCopy makes them return null.
        return i == 1 ? GREEN_FAINT : i == 2 ? BLUE_FAINT : i == 3 ? MAGENTA_FAINT : i == 4 ? ORANGE_FAINT : i == 5 ? RED_FAINT : null;
    }

    public static long computeHalfCost(long lvl) {
        // Uses integer division, so lvl 10 gives 3 and lvl 2 gives -1.
        return (lvl /2) - 2;
    }

    public static final int totalStatPointsForLevel(long level) {
        // Starts at 24 for level 1 and adds round(0.65*i)+3 for each further level. Level 2 adds 4
        // for a total of 28, and level 3 adds 5 for a total of 33. A level of 1 or below gives 24.
        int points = 24;
        for (int i = 2; i <= level; i++) {
            points += Math.round(0.65F * i) + 3;
        }
        return points;
    }

    public static float randomJitter(float base, float jitter) {
        // The result lies in [base-jitter, base+jitter).
        return (float) (base + (Math.random() * (2f * jitter) - jitter));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt((x * x) + (y * y));
    }

    public static void postAttachChild(c_2 parent, c_2 child) {
        // The change is posted as a runnable rather than done in place. Nothing is queued when
        // parent is null, even if child is set.
        if (parent != null) {
            // The runnable is handed to the activity's n() through a(), using the scene singleton.
            GameScene.getInstance().getActivity().n().a(
                    new ChildAttachRunnable(child, parent));
        }
    }

    public static void postDetachEntity(c_2 entity) {
        // A null entity queues nothing.
        if (entity != null) {
            GameScene.getInstance().getActivity().n().a(
                    new DetachRunnable(entity));
        }
    }

    public static float distanceBetween(float aX, float aY, float bX, float bY) {
        float squaredX = aX - bX;
        squaredX *= squaredX;
        float squaredY = aY - bY;
        squaredY *= squaredY;
        return (float) Math.sqrt(squaredX + squaredY);
    }

    public static float clampMinForId(Id id, float x) {
        // Only these two ids raise x to at least 210, and every other id returns x unchanged.
        switch(id) {
            case MAP_COAST_CAMP:
            case MAP_PVP:
                if(x < 210)
                    x = 210;
                break;
        }
        return x;
    }

    public static float clampMaxForId(Id id, float y) {
        // Only this id caps y at 1024, and every other id returns y unchanged.
        switch(id) {
            case MAP_LORDS_CASTLE:
                if(y > 1024)
                    y = 1024;
                break;
        }
        return y;
    }

    public static byte[] serialize(Object obj) {
        byte[] o = null;
        ObjectOutputStream out = null;
        ByteArrayOutputStream oo = null;
        try {
            // Returns null on any IOException, for example when the object graph cannot be
            // written. Close failures are only printed.
            oo = new ByteArrayOutputStream();
            out = new ObjectOutputStream(oo);
            out.writeObject(obj);
            o = oo.toByteArray();
        } catch(IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if(oo != null)
                    oo.close();
                if(out != null)
                    out.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return o;
    }

    public static Object deserialize(byte[] data) {
        Object o = null;
        ObjectInputStream in = null;
        ByteArrayInputStream ii = null;
        // Returns null when reading fails. StreamCorruptedException is a subclass of IOException,
        // so it has to be caught before IOException.
        try {
            ii = new ByteArrayInputStream(data);
            in = new ObjectInputStream(ii);
            o = in.readObject();
        } catch(ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch(StreamCorruptedException ex) {
            ex.printStackTrace();
        } catch(IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                if(ii != null)
                    ii.close();
                if(in != null)
                    in.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return o;
    }

    public static void applySpriteState(Item i, float x, float y, int rotation, float sx, float sy, float px, float py, int zIndex) {
        // A null item is skipped. Otherwise the position, rotation, scale pair, second pair and
        // z-index are passed to the item in that order.
        if(i != null) {
            i.d(x, y);
            i.j(rotation);
            i.h(sx, sy);
            i.j(px, py);
            i.c(zIndex);
        }
    }

    public static Bitmap captureScreenBitmap(int sx, int sy, int w, int h) {
        final int[] pixels = new int[w * h];
        // glReadPixels reads from the current GL context, so this call has to run on the thread
        // that owns that context.
        GLES20.glReadPixels(sx, sy, w, h , GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, IntBuffer.wrap(pixels));

        // Bitmap.createBitmap expects ARGB ints, so the pixels are passed through this conversion
        // before the bitmap is built.
        final int[] rgbaToArgbed = org.andengine.opengl.util.a.b(pixels);
        final int[] reflipped = new int[w * h];
        // the read buffer holds only the w*h region, so rows are indexed from 0
        for(int yToToggle = 0; yToToggle < h; yToToggle++) {
            for(int x = 0; x < w; x++) {
                reflipped[(h - yToToggle - 1) * w + x] = rgbaToArgbed[yToToggle * w + x];
            }
        }
        // RGB_565 drops the alpha channel. The result is always scaled to 256x150, whatever the
        // aspect ratio of w and h.
        final Bitmap cropped = Bitmap.createBitmap(reflipped, w, h, Bitmap.Config.RGB_565);
        return Bitmap.createScaledBitmap(cropped, 256, 150, true);
    }

    public static float min(float x, float y) {
        // When the values are equal, or when either one is NaN, x is returned.
        return x > y ? y : x;
    }
}
