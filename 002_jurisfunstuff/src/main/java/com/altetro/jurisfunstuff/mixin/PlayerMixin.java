/*
 * Mixes into Player to keep a transformation (id, display name, small-arms flag) in the Disguise
 * data attachment and to save and restore it with the player. An empty id means the player is
 * untransformed. Server-side ticks hand the player to JurisFunStuff.tickTransformation.
 */
package com.altetro.jurisfunstuff.mixin;

import com.altetro.jurisfunstuff.JurisFunStuff;
import com.altetro.jurisfunstuff.Transformable;
import com.altetro.jurisfunstuff.platform.neoforge.Disguise;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements Transformable {
    @Unique private static final String ID_KEY = "juris_fun_stuff:transformation";
    @Unique private static final String NAME_KEY = "juris_fun_stuff:transformation_name";
    @Unique private static final String ARMS_KEY = "juris_fun_stuff:small_arms";

    @Unique
    private Disguise disguise() {
        // Needs Disguise.register to have run first, because type is set only there.
        return ((Player) (Object) this).getData(Disguise.type.get());
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void juris_fun_stuff$tick(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // Client copies of the player skip this, so the transformation logic runs only on the
        // logical server.
        if (!player.level().isClientSide()) {
            JurisFunStuff.tickTransformation(player);
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void juris_fun_stuff$save(ValueOutput output, CallbackInfo ci) {
        // An untransformed player writes no keys; on load the missing keys fall back to empty
        // values.
        if (juris_fun_stuff$transformationId().isEmpty()) {
            return;
        }

        output.putString(ID_KEY, juris_fun_stuff$transformationId());
        output.putString(NAME_KEY, juris_fun_stuff$transformationName());
        output.putBoolean(ARMS_KEY, juris_fun_stuff$smallArms());
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void juris_fun_stuff$load(ValueInput input, CallbackInfo ci) {
        // Runs even when the keys are absent, so loading such a save resets the player to a
        // disguise equal to NONE.
        juris_fun_stuff$transform(
                input.getStringOr(ID_KEY, ""),
                input.getStringOr(NAME_KEY, ""),
                input.getBooleanOr(ARMS_KEY, false));
    }

    @Override
    public String juris_fun_stuff$transformationId() {
        return disguise().id();
    }

    @Override
    public String juris_fun_stuff$transformationName() {
        return disguise().name();
    }

    @Override
    public boolean juris_fun_stuff$smallArms() {
        return disguise().smallArms();
    }

    @Override
    public void juris_fun_stuff$transform(String id, String name, boolean smallArms) {
        Disguise disguise = new Disguise(id, name, smallArms);
        // Record equality compares all three fields, so calling transform with the current values
        // leaves the attachment untouched.
        if (!disguise.equals(disguise())) {
            ((Player) (Object) this).setData(Disguise.type.get(), disguise);
        }
    }
}
