/*
 * Holds two unrelated one-argument callbacks, picked by kind. Kind 0 checks whether the argument
 * is in a captured set. If it is, every scope recorded for it in the bridge's pending values is
 * copied into the bridge's pending entries, whether one scope or a HashStorage of them is stored.
 * Any other kind reacts to an edit-buying-option effect by reopening the affected registry item
 * through the offers overlay handler, preferring the copy held by the current registry.
 */
package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;

public final class EffectFilterLambda implements Function1 {

    /**
     * Only 0 selects the scope-collecting branch, and every other value selects the effect branch.
     * first and second must have the types that branch casts them to.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public EffectFilterLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {

        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Set set = (Set) first;
                EventBridge eventBridge = (EventBridge) second;
                if (set.contains(arg)) {
                    ValueMap valueMap = eventBridge.pendingValues;
                    HashStorage<ObservedScope<Unit>> hashStorage = eventBridge.pendingEntries;
                    // A key maps either to a single scope or to a HashStorage of scopes. A null
                    // result means nothing is recorded for it, so nothing is added.
                    Object value = valueMap.get(arg);
                    if (value != null) {
                        if (value instanceof HashStorage) {
                            HashStorageBase valueSet = (HashStorage) value;
                            Object[] elements = valueSet.elements;
                            long[] metadata = valueSet.metadata;
                            // Groups run from 0 to metadata.length - 2. With a metadata array of
                            // length 1, lastGroup is -1 and no group is read.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                // Visit every occupied slot, eight metadata bytes per group.
                                while (true) {
                                    long word = metadata[group];
                                    // A group is skipped when each of its eight bytes has the top
                                    // bit set and the lowest bit clear, because no such byte can
                                    // be below 128.
                                    if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // Gives 8 for every group before lastGroup and 7 for
                                        // lastGroup itself, because ~0 >>> 31 is 1. With a
                                        // metadata length of 3, group 0 scans 8 slots, then group
                                        // 1 scans 7 and the loop ends.
                                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // The low byte of word belongs to the current slot,
                                            // and a value below 128 marks an occupied slot.
                                            // Shifting by 8 then brings the next slot's byte down.
                                            if ((255L & word) < 128L) {
                                                // The element index is group * 8 + slot, so group 1,
                                                // slot 2 reads elements[10].
                                                int index = (group << 3) + slot;
                                                hashStorage.add((ObservedScope<Unit>) elements[index]);
                                            }
                                            word >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            hashStorage.add((ObservedScope<Unit>) value);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                RegistryOffersOverlayHandler registryOffersOverlayHandler = (RegistryOffersOverlayHandler) first;
                ContextProvider contextProvider = (ContextProvider) second;
                EditBuyingOptionScreen.Effect effect = (EditBuyingOptionScreen.Effect) arg;
                // Throws NullPointerException for a null effect before any branch is chosen.
                effect.getClass();
                ActiveRegistryRepository registryRepository = registryOffersOverlayHandler.repository;
                Unit unit = null;
                if (effect instanceof EditBuyingOptionScreen.Effect.Saved) {
                    EditBuyingOptionScreen.Effect.Saved saved = (EditBuyingOptionScreen.Effect.Saved) effect;
                    // Prefers the item as currently stored in the active registry, matched by id.
                    // It falls back to the copy carried by the effect when there is no registry or
                    // no matching item.
                    Registry registry = registryRepository.currentRegistry();
                    RegItem regItem = null;
                    if (registry != null) {
                        regItem = registry.getItem(saved.regItem.getId());
                    }
                    if (regItem == null) {
                        regItem = saved.regItem;
                    }
                    RegistryOffersOverlayHandler.openItem(registryOffersOverlayHandler, regItem, contextProvider, null, saved.buyingOption.getId(), 4);
                    unit = Unit.INSTANCE;
                } else if (effect instanceof EditBuyingOptionScreen.Effect.Deleted) {
                    EditBuyingOptionScreen.Effect.Deleted deleted = (EditBuyingOptionScreen.Effect.Deleted) effect;
                    Registry registry = registryRepository.currentRegistry();
                    RegItem regItem = null;
                    if (registry != null) {
                        regItem = registry.getItem(deleted.regItem.getId());
                    }
                    if (regItem == null) {
                        regItem = deleted.regItem;
                    }
                    String text = deleted.text;
                    text.getClass();
                    // A deletion reopens the item with a snackbar built from the effect's text,
                    // and passes no buying-option id.
                    RegistryOffersOverlayHandler.openItem(registryOffersOverlayHandler, regItem, contextProvider, new BlSnackbarVisuals(StyledTextBuilder.buildStyledText(text, null, null), SnackbarIcons.NONE, null, null, null, 252), null, 24);
                    unit = Unit.INSTANCE;
                } else if (effect instanceof EditBuyingOptionScreen.Effect.Dismiss) {
                    EditBuyingOptionScreen.Effect.Dismiss dismiss = (EditBuyingOptionScreen.Effect.Dismiss) effect;
                    // Unlike Saved and Deleted, Dismiss opens the effect's own item without
                    // consulting the repository.
                    RegistryOffersOverlayHandler.openItem(registryOffersOverlayHandler, dismiss.regItem, contextProvider, null, dismiss.buyingOption.getId(), 12);
                    unit = Unit.INSTANCE;
                } else {
                    // Any other effect subtype goes to Unreachable.fail, leaving unit null.
                    Unreachable.fail();
                }
                return unit;
        }
    }
}
