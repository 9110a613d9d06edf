/*
 * Loads short effects into a SoundPool under small integer keys and plays them by key, and runs
 * one background track at a time through a MediaPlayer. The constructor fills the key table, and
 * playSound and playHitSound read it. playMapMusic and playRandomMusic pick a track key and pass
 * it to playMusic, which replaces the single music field.
 */
package de.fenvanex.game.ragnaroths;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	private Context context;
	private SoundPool soundPool;
	private HashMap soundIds;
	
	private MediaPlayer music;

	@SuppressWarnings("deprecation")
	public SoundManager(Context context) {
		this.context = context;
		// Up to 10 streams at once, stream type 3 (the music stream), default source quality.
		this.soundPool = new SoundPool(10, 3, 0);
		this.soundIds = new HashMap();
		loadSound(context, 1, R.raw.hit_normal);
		loadSound(context, 2, R.raw.hit_sword);
		loadSound(context, 3, R.raw.hit_crit);
		loadSound(context, 4, R.raw.hit_dumb);
		loadSound(context, 9, R.raw.hit_popo);
		loadSound(context, 10, R.raw.hit_minu);
		loadSound(context, 11, R.raw.hit_vita);
		loadSound(context, 12, R.raw.hit_fungy);
		loadSound(context, 13, R.raw.hit_spook);
		loadSound(context, 14, R.raw.hit_snake);
		loadSound(context, 15, R.raw.hit_warg);
		loadSound(context, 16, R.raw.hit_slipper);
		loadSound(context, 20, R.raw.hit_rag);
		loadSound(context, 59, R.raw.effect_level_up);
		loadSound(context, 60, R.raw.potion);
		loadSound(context, 61, R.raw.equip);
		loadSound(context, 50, R.raw.destroy_item);
		loadSound(context, 51, R.raw.drop);
		loadSound(context, 52, R.raw.buy_sell);		
		loadSound(context, 62, R.raw.effect_speed_up);
		loadSound(context, 63, R.raw.quest_completed);
		loadSound(context, 64, R.raw.quest_failed);
		loadSound(context, 65, R.raw.quest_part_completed);
		loadSound(context, 70, R.raw.effect_freeze);
		loadSound(context, 71, R.raw.effect_ice_break);
	}

	public void loadSound(Context context, int key, int id) {
		// The pool's returned sound id is stored under the caller's key; loading the same key
		// again replaces the earlier entry.
		this.soundIds.put(key, this.soundPool.load(context, id, 1));
	}
	
	public void playSound(int key) {
		// A key never loaded gives null here, and unboxing it throws a NullPointerException. Each
		// effect plays once at 30% volume on both channels at normal rate.
		soundPool.play((Integer) soundIds.get(key), 0.3f, 0.3f, 1, 0, 1.0f);
	}
	
	public void playHitSound(Id weapon) {
		if (weapon == Id.WEAPON_WOODEN_STICK|| weapon == Id.WEAPON_FURY_CLUB
				|| weapon == Id.WEAPON_BRUTAL_AXE|| weapon == Id.WEAPON_GOLDEN_MACE
				|| weapon == Id.RUFUS_HAMMER || weapon == Id.WEAPON_BONE_CRUSHER
				|| weapon == Id.WEAPON_SNAKE_CLUB || weapon == Id.WEAPON_HEAVY_WARG_HAMMER) {
			// The listed blunt weapons use the dull hit sound; every other weapon uses the sword
			// hit.
			playSound(4);
		} else {
			playSound(2);
		}
	}
	
	public void playMapMusic(Id mapId) {
		if (mapId == Id.MAP_OASIS) {
			playMusic(101, true);
		} else {
			playRandomMusic();
		}
	}
	
	public void playRandomMusic() {
		// Rounding 0..11 gives keys 102..113, with the two end keys half as likely; for example
		// 0.97 * 11 = 10.67 rounds to 11, giving key 113, which has no case and plays the default
		// track.
		playMusic((int) Math.round(Math.random() * 11) + 102, true);
	}
	
	public void playMusic(int key, boolean loop) {
		// Stopping first keeps only one player alive, so tracks never overlap.
		stopMusic();
		// Default track for any key without a matching case.
		int sourceid = R.raw.background_music;
		switch(key) {
		case 101:
			sourceid = R.raw.background_water;
			break;
		case 102:
			sourceid = R.raw.loop_one_love;
			break;
		case 103:
			sourceid = R.raw.loop_a_world_away;
			break;
		case 104:
			sourceid = R.raw.loop_ambient_soul;
			break;
		case 105:
			sourceid = R.raw.loop_christmas_spirits;
			break;
		case 106:
			sourceid = R.raw.loop_far_away_places;
			break;
		case 107:
			sourceid = R.raw.loop_getting_to_success;
			break;
		case 108:
			sourceid = R.raw.loop_in_nature_away;
			break;
		case 109:
			sourceid = R.raw.loop_never_too_late_to_learn;
			break;
		case 110:
			sourceid = R.raw.loop_sacred_ground;
			break;
		case 111:
			sourceid = R.raw.loop_secret_garden;
			break;
		case 112:
			sourceid = R.raw.loop_heaven_sent;
			break;
		}
		music = MediaPlayer.create(context, sourceid);
		music.setLooping(loop);
		music.setVolume(0.2f, 0.2f);
		music.start();
	}
	
	public void stopMusic() {
		if (music != null) {
			try {
				music.stop();
				music.release();
			} finally {
				music = null;
			}
		}
	}
}
