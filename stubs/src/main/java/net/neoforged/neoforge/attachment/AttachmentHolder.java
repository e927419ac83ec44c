// Stand-in of NeoForge's AttachmentHolder: entities carry attachment data, saved when the type is serializable.
package net.neoforged.neoforge.attachment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> t.create());
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) { return getData(type.get()); }

    public <T> T setData(AttachmentType<T> type, T data) {
        // Stores null data without a check; NeoForge's setData rejects null.
        @SuppressWarnings("unchecked") T old = (T) attachments.put(type, data);
        return old;
    }

    public <T> T setData(Supplier<AttachmentType<T>> type, T data) { return setData(type.get(), data); }

    /** Writes every serializable attachment under its registry id. */
    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments() {
        CompoundTag out = new CompoundTag();
        attachments.forEach((type, value) -> {
            ResourceLocation id = NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type);
            if (type.isSerializable() && id != null) {
                // Uses a fixed built-in registry access; NeoForge's serializeAttachments takes a
                // lookup provider from its caller.
                out.put(id.toString(), ((INBTSerializable<CompoundTag>) value).serializeNBT(RegistryAccess.BUILTIN));
            }
        });
        return out;
    }

    @SuppressWarnings("unchecked")
    public void deserializeAttachments(CompoundTag tag) {
        for (String key : tag.keySet()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.getValue(ResourceLocation.parse(key));
            if (type != null && type.isSerializable()) {
                ((INBTSerializable<CompoundTag>) getData(type)).deserializeNBT(RegistryAccess.BUILTIN, tag.getCompound(key).orElseThrow());
            }
        }
    }
}
