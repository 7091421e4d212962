/*
 * Registers the mod under its identifier with no startup work.
 */
package com.mivalor.magitechhud;

import net.neoforged.fml.common.Mod;

@Mod(MagitechHUD.MODID)
public class MagitechHUD {
	public static final String MODID = "magitechhud";

	public MagitechHUD() {
	}
}
