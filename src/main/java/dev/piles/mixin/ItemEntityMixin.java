/*
 * Hooks the end of each server-side item entity tick to count how long an item stays still, then
 * asks Piles to settle it. A failed settle leaves the count one below the threshold and waits 20
 * ticks before retrying.
 */
package dev.piles.mixin;

import dev.piles.Piles;
import dev.piles.PilesConfig;

import net.minecraft.world.entity.item.ItemEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemEntity.class)
public abstract class ItemEntityMixin {
   @Unique private int piles$stillTicks;
   @Unique private int piles$retryTicks;
   @Unique private double piles$lastX, piles$lastY, piles$lastZ;

   @Inject(method = "tick", at = @At("TAIL"))
   private void piles$onTick(CallbackInfo ci) {
      ItemEntity self = (ItemEntity) (Object) this;
      if (self.level().isClientSide() || self.isRemoved()) return;

      // Squared distance, so 0.0004 means under 0.02 blocks moved since the previous tick.
      double moved = self.position().distanceToSqr(piles$lastX, piles$lastY, piles$lastZ);
      if (Piles.isStationary(self) && moved < 0.0004) {
         // after a failed settle attempt, wait a while before trying again
         if (piles$retryTicks > 0) {
            piles$retryTicks--;
         } else if (++piles$stillTicks >= PilesConfig.settleTicks()) {
            if (Piles.trySettle(self)) {
               piles$stillTicks = 0;
            } else {
               // After the 20-tick wait, the next increment reaches the threshold and retries at
               // once.
               piles$stillTicks = PilesConfig.settleTicks() - 1;
               piles$retryTicks = 20;
            }
         }
      } else {
         piles$stillTicks = 0;
         piles$retryTicks = 0;
      }

      // Saved last, so the next tick measures exactly one tick's movement.
      piles$lastX = self.getX();
      piles$lastY = self.getY();
      piles$lastZ = self.getZ();
   }
}
