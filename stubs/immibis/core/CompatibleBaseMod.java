package immibis.core;

import unnamed.BaseMod;

/** Stand-in for the maker's shared base class of loader mods (immibis.core is not served). */
public abstract class CompatibleBaseMod extends BaseMod {
}
