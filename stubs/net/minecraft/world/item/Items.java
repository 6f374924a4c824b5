// Stand-in for the host (Minecraft), written from the mod's calls.
package net.minecraft.world.item;

/**
 * Each item is just a record named after its field, with none of the behaviour Minecraft's items
 * have.
 */
public class Items {
    public static final Item f_42385_ = new Item("f_42385_");
    public static final Item f_42415_ = new Item("f_42415_");
    public static final Item f_42390_ = new Item("f_42390_");
    public static final Item f_42418_ = new Item("f_42418_");
    public static final Item f_42395_ = new Item("f_42395_");
    public static final Item f_42383_ = new Item("f_42383_");
    public static final Item f_42436_ = new Item("f_42436_");
    public static final Item f_42388_ = new Item("f_42388_");
    public static final Item f_42437_ = new Item("f_42437_");
    public static final Item f_42387_ = new Item("f_42387_");
    public static final Item f_42499_ = new Item("f_42499_");
    public static final Item f_42392_ = new Item("f_42392_");
    public static final Item f_42386_ = new Item("f_42386_");
    public static final Item f_42391_ = new Item("f_42391_");
    public static final Item f_42523_ = new Item("f_42523_");
    public static final Item f_42690_ = new Item("f_42690_");
    public static final Item f_42716_ = new Item("f_42716_");
    public static final Item f_42384_ = new Item("f_42384_");
    public static final Item f_42389_ = new Item("f_42389_");
    public static final Item f_41902_ = new Item("f_41902_");
    public static final Item f_42394_ = new Item("f_42394_");
    public static final Item f_42463_ = new Item("f_42463_");
    public static final Item f_42450_ = new Item("f_42450_");
    public static final Item f_42741_ = new Item("f_42741_");
    public static final Item f_42688_ = new Item("f_42688_");
    public static final Item f_42686_ = new Item("f_42686_");
    public static final Item f_42200_ = new Item("f_42200_");
    public static final Item f_42770_ = new Item("f_42770_");
    public static final Item f_42502_ = new Item("f_42502_");
    public static final Item f_42679_ = new Item("f_42679_");
    public static final Item f_265918_ = new Item("f_265918_");
}
