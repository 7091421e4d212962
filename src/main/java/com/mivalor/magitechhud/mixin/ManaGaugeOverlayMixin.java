/*
 * Fades the mana gauge overlay in while either hand holds a SpellCasterItem and out otherwise. A
 * hook at the start of render updates a per-instance alpha, skips drawing at zero and tints the
 * draw color, and a hook at return restores opaque white.
 */
package com.mivalor.magitechhud.mixin;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.stln.magitech.gui.overlay.ManaGaugeOverlay;
import net.stln.magitech.item.tool.toolitem.SpellCasterItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ManaGaugeOverlay.class)
public class ManaGaugeOverlayMixin {

	@Unique
	private float magitech$alpha = 0f;
	@Unique
	private final float magitech$fadeSpeed = 0.05f;

	@Inject(method = "render", at = @At("HEAD"), cancellable = true)
	private void onRender(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer player = mc.player;

		if (player == null) {
			// Starts the gauge hidden once a player exists again.
			magitech$alpha = 0f;
			ci.cancel();
			return;
		}

		boolean holdingItem = player.getMainHandItem().getItem() instanceof SpellCasterItem ||
				player.getOffhandItem().getItem() instanceof SpellCasterItem;

		// Ties fade to game time, not frame rate: alpha 0.5 with delta 0.5 becomes 0.525.
		float delta = deltaTracker.getGameTimeDeltaTicks();

		if (holdingItem) {
			magitech$alpha = Math.min(1f, magitech$alpha + magitech$fadeSpeed * delta);
		} else {
			magitech$alpha = Math.max(0f, magitech$alpha - magitech$fadeSpeed * delta);
		}

		if (magitech$alpha <= 0f) {
			ci.cancel();
			return;
		}

		// Apply the current fade alpha to the gauge rendering
		guiGraphics.setColor(1f, 1f, 1f, magitech$alpha);
	}

	@Inject(method = "render", at = @At("RETURN"))
	private void afterRender(GuiGraphics guiGraphics, DeltaTracker deltaTracker, CallbackInfo ci) {
		// Keeps later GUI drawing from inheriting the fade alpha.
		guiGraphics.setColor(1f, 1f, 1f, 1f);
	}
}
