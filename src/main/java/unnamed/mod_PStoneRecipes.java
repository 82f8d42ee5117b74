/*
 * Registers shapeless crafting recipes through MCVersionProxy, each with the ItemPhilStone stack
 * as its first ingredient. modsLoaded reads mod_EE.props and turns each numeric entry into an id.
 * Keys starting with Item or Block are also looked up in ww.e and oe.m, and the results are kept
 * in the ids, items and blocks maps. It then builds pstoneIS and runs AddFuelRecipes and
 * AddMatterRecipes, plus AddReversalRecipes when ENABLE_REVERSAL_RECIPES is true, which it is not
 * as declared. Most recipes go through add(), which repeats one input stack N times beside the
 * stone. Every name-based lookup reads the maps, so no helper may run before modsLoaded has filled
 * them.
 */
package unnamed;

import immibis.core.CompatibleBaseMod;
import immibis.core.MCVersionProxy;
import immibis.core.ModInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Properties;
import java.util.logging.Level;

import net.minecraft.client.Minecraft;

public class mod_PStoneRecipes extends CompatibleBaseMod {
	
	/**
	 * Returned by getPriorities, asking the loader to place this mod after mod_EE.
	 */
	public static final String PRIORITIES = "after:mod_EE";

	@Override
	public String getVersion() {
		// Reads the version field from the bundled info resource instead of hard-coding it.
		return ModInfoReader.getModInfoField("/immibis/mod_PStoneRecipes.info.txt", "version");
	}
	
	@Override
	public String getPriorities() {
		return PRIORITIES;
	}

	
	// if EE isn't installed then all EE-related stuff will be disabled
	
	private boolean ENABLE_REVERSAL_RECIPES = false; // conversion back to base materials? They aren't quite reversals
	
	private boolean ENABLE_CHAINMAIL_REVERSAL = true;
	private boolean ENABLE_VANILLA_REVERSAL = true;
	
	private boolean ENABLE_REDPOWER_REVERSAL = true;
	
	private boolean ENABLE_EE_REVERSAL = true;
	
	
	
	/**
	 * Looked up from the id stored under ItemPhilStone; the recipe helpers read it only through
	 * pstoneIS.
	 */
	private ww pstone;
	/**
	 * Count 1 and third argument -1; placed first in every recipe built here, so it must be set
	 * before any recipe helper runs.
	 */
	private yq pstoneIS;
	
	@Override
	public void load() {	}
	
	/**
	 * Filled by modsLoaded: ids maps every numeric key, items maps Item and Block keys, and blocks
	 * maps only Block keys.
	 */
	private HashMap ids, items, blocks;
	
	@Override
	public void modsLoaded() {
		// The file is resolved against the value returned by Minecraft.b(); a missing or
		// unreadable file reaches the outer catch.
		File ee_config = new File(Minecraft.b(), "mod_EE.props");
		
		ids = new HashMap();
		items = new HashMap();
		blocks = new HashMap();
		
		try {
	        FileInputStream f_in = new FileInputStream(ee_config);
	        
	        // Closing the stream in finally releases the file even when load throws.
	        ee_props = new Properties();
	        try {
	        	ee_props.load(f_in);
	        } finally {
	        	f_in.close();
	        }
	        
	        for(Object key : ee_props.keySet()) {
	        	// Properties may hold non-String keys; those are skipped rather than cast.
	        	if(!(key instanceof String))
	        		continue;
	        	
	        	try {
	        		String k = (String)key;
	        		
	        		// A value that is not an integer throws NumberFormatException, which the empty
	        		// catch turns into skipping just that key.
	        		int id = Integer.parseInt(ee_props.getProperty(k));
	        		
		        	if(k.startsWith("Item")) {
		        		// Item keys are shifted by 256 before indexing ww.e, e.g. ItemPhilStone=27
		        		// stores 283 in ids and ww.e[283] in items.
		        		ids.put(k, id+256);
		        		items.put(k, ww.e[id+256]);
		        	} else if(k.startsWith("Block")) {
		        		// Block keys use the raw id for both tables, so the same key appears in
		        		// items (from ww.e) and in blocks (from oe.m).
		        		ids.put(k, id);
		        		items.put(k, ww.e[id]);
		        		blocks.put(k, oe.m[id]);
		        	} else {
		        		ids.put(k, id);
		        	}
	        		
	        	} catch(NumberFormatException e) {
	        	}
	        }
			
		} catch(Exception e) {
			// Any failure while opening or reading the file logs a warning and returns before
			// pstone is set or any recipe is added.
			ModLoader.getLogger().log(Level.WARNING, "Failed to load mod_EE.props", e);
	        	
	        return;
		}
		
		// The id under ItemPhilStone already includes the 256 offset, so it indexes ww.e directly.
		pstone = ww.e[(Integer)ids.get("ItemPhilStone")];
		// A null entry at that index stops here, so no recipes are registered.
		if(pstone == null)
			return;
				
		pstoneIS = new yq(pstone, 1, -1);
		
		AddFuelRecipes();
		AddMatterRecipes();
		
		if(ENABLE_REVERSAL_RECIPES)
			AddReversalRecipes();
		
	}

	/**
	 * Gives back 3, 1, 2, 3 and 2 material for pickaxe, shovel, hoe, axe and sword; each tool
	 * stack is built with third argument 0.
	 */
	private void AddToolSetReversal(ww material, ww pickaxe, ww shovel, ww hoe, ww axe, ww sword) {
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 3, 0), 
			new Object[] {
				pstoneIS,
				new yq(pickaxe,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 1, 0), 
			new Object[] {
				pstoneIS,
				new yq(shovel,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 2, 0), 
			new Object[] {
				pstoneIS,
				new yq(hoe,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 3, 0), 
			new Object[] {
				pstoneIS,
				new yq(axe,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 2, 0), 
			new Object[] {
				pstoneIS,
				new yq(sword,1,0), 
			}
		);
	}
	
	/**
	 * Same amounts as AddToolSetReversal; the only difference is that each tool stack is built
	 * with third argument -1 instead of 0.
	 */
	private void AddToolSetReversalIgnoreDamage(ww material, ww pickaxe, ww shovel, ww hoe, ww axe, ww sword) {
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 3, 0), 
			new Object[] {
				pstoneIS,
				new yq(pickaxe,1,-1), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 1, 0), 
			new Object[] {
				pstoneIS,
				new yq(shovel,1,-1), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 2, 0), 
			new Object[] {
				pstoneIS,
				new yq(hoe,1,-1), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 3, 0), 
			new Object[] {
				pstoneIS,
				new yq(axe,1,-1), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 2, 0), 
			new Object[] {
				pstoneIS,
				new yq(sword,1,-1), 
			}
		);
	}
	
	private ww getItemFromBlock(oe block) {
		// Converts a block into the ww.e entry at the index held in the block's bO field; the add
		// overloads that take an oe output depend on this.
		return ww.e[block.bO];
	}
	
	/**
	 * Gives back 5, 8, 7 and 4 material for helmet, chest, legs and boots, matching the crafting cost
	 * of each piece.
	 */
	private void AddArmourSetReversal(ww material, ww helmet, ww chest, ww legs, ww boots) {
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 5, 0), 
			new Object[] {
				pstoneIS,
				new yq(helmet,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 8, 0), 
			new Object[] {
				pstoneIS,
				new yq(chest,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 7, 0), 
			new Object[] {
				pstoneIS,
				new yq(legs,1,0), 
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, 4, 0), 
			new Object[] {
				pstoneIS,
				new yq(boots,1,0), 
			}
		);
	}
	
	/**
	 * The item and the material are both looked up by name in items; the input stack uses count 0
	 * and third argument -1.
	 */
	private void AddPowerItemReversal(String name, String material, int amt) {
		ww item = (ww)items.get(name);
		if(item.m() && item.l() == item) // skip items that are their own container item
			return;
		
		ww materialItem = (ww)items.get(material);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(materialItem, amt, 0),
			new Object[] {
				pstoneIS,
				new yq(item,0,-1),
			}
		);
	}
	
	/**
	 * Same as the String overload, except the output material is passed directly rather than
	 * looked up by name.
	 */
	private void AddPowerItemReversal(String name, ww material, int amt) {
		ww item = (ww)items.get(name);
		if(item.m() && item.l() == item) // skip items that are their own container item
			return;
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(material, amt, 0),
			new Object[] {
				pstoneIS,
				new yq(item,0,-1),
			}
		);
	}

	private void AddReversalRecipes() {
		
		// Each call passes the material first, then the pieces in the order the helper expects:
		// pickaxe, shovel, hoe, axe, sword for tools, and helmet, chest, legs, boots for armour.
		if(ENABLE_VANILLA_REVERSAL) { // vanilla reversal
			
			AddToolSetReversal(
				getItemFromBlock(oe.L),
				ww.t,
				ww.s,
				ww.N,
				ww.u,
				ww.r
			);
			
			AddToolSetReversal(
				getItemFromBlock(oe.y),
				ww.x,
				ww.w,
				ww.O,
				ww.y,
				ww.v
			);
			
			AddToolSetReversal(
				ww.o,
				ww.g,
				ww.f,
				ww.P,
				ww.h,
				ww.q
			);
			
			AddToolSetReversal(
				ww.p,
				ww.I,
				ww.H,
				ww.R,
				ww.J,
				ww.G
			);
			
			AddToolSetReversal(
				ww.n,
				ww.B,
				ww.A,
				ww.Q,
				ww.C,
				ww.z
			);
			
			// A single standalone recipe giving 2 of ww.o for one ww.be.
			MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.o, 2, 0),
				new Object[] {
					pstoneIS,
					new yq(ww.be, 1, 0), 
				}
			);
			
			AddArmourSetReversal(
				ww.aF,
				ww.V,
				ww.W,
				ww.X,
				ww.Y
			);
			
			AddArmourSetReversal(
				ww.o,
				ww.ad,
				ww.ae,
				ww.af,
				ww.ag
			);
			
			AddArmourSetReversal(
				ww.p,
				ww.al,
				ww.am,
				ww.an,
				ww.ao
			);
			
			AddArmourSetReversal(
				ww.n,
				ww.ah,
				ww.ai,
				ww.aj,
				ww.ak
			);

			// Nested inside the vanilla block, so chainmail recipes need both flags set.
			if(ENABLE_CHAINMAIL_REVERSAL) {
				AddArmourSetReversal(
					getItemFromBlock(oe.at),
					ww.Z,
					ww.aa,
					ww.ab,
					ww.ac
				);
			}
		}
		
		if(ENABLE_EE_REVERSAL) { // EE reversal
			
			// Every EE item here comes from the items map by name, so a key absent from
			// mod_EE.props yields null for that slot.
			AddToolSetReversalIgnoreDamage(
				(ww)items.get("ItemDarkMatter"),
				(ww)items.get("ItemDarkPickaxe"),
				(ww)items.get("ItemDarkSpade"),
				(ww)items.get("ItemDarkHoe"),
				(ww)items.get("ItemDarkAxe"),
				(ww)items.get("ItemDarkSword")
			);
			
			AddToolSetReversalIgnoreDamage(
				(ww)items.get("ItemRedMatter"),
				(ww)items.get("ItemRedPickaxe"),
				(ww)items.get("ItemRedSpade"),
				(ww)items.get("ItemRedHoe"),
				(ww)items.get("ItemRedAxe"),
				(ww)items.get("ItemRedSword")
			);
			
			MCVersionProxy.ML_AddShapelessRecipe(new yq((ww)items.get("ItemDarkMatter"), 1, 0),
				new Object[] {
					pstoneIS,
					new yq((ww)items.get("ItemDarkShears"),1,0)
				}
			);
	
			// Unlike the rings below, this one outputs the vanilla ww.o directly instead of a
			// named EE material.
			AddPowerItemReversal("ItemBaseRing", ww.o, 8);
			AddPowerItemReversal("ItemGrimarchRing", "ItemDarkMatter", 2);
			AddPowerItemReversal("ItemAttractionRing", "ItemDarkMatter", 2);
			AddPowerItemReversal("ItemHarvestRing", "ItemDarkMatter", 2);
			AddPowerItemReversal("ItemIgnitionRing", "ItemDarkMatter", 2);
			AddPowerItemReversal("ItemSwiftWolfRing", "ItemDarkMatter", 4);
			AddPowerItemReversal("ItemZeroRing", "ItemDarkMatter", 2);
			
			AddPowerItemReversal("ItemVoidRing", "ItemDarkMatter", 6);
			AddPowerItemReversal("ItemArcaneRing", "ItemDarkMatter", 13);
			
			AddPowerItemReversal("ItemBodyStone", "ItemRedMatter", 2);
			AddPowerItemReversal("ItemMindStone", "ItemRedMatter", 2);
			AddPowerItemReversal("ItemSoulStone", "ItemRedMatter", 2);
			AddPowerItemReversal("ItemLifeStone", "ItemRedMatter", 4);
			
			AddPowerItemReversal("ItemPhilStone", ww.n, 1);
	
			AddPowerItemReversal("ItemCatalystStone", "ItemMobiusFuel", 7);
	
			AddPowerItemReversal("ItemHyperkineticLens", "ItemDarkMatter", 2);
	
			AddPowerItemReversal("ItemHyperCatalyst", "ItemDarkMatter", 9);
			
			AddPowerItemReversal("ItemEvertide", "ItemDarkMatter", 3);
			AddPowerItemReversal("ItemVolcanite", "ItemDarkMatter", 3);
			
			// Uses the block from the blocks map, so BlockEEPedestal must have been read as a
			// Block key; this constructor takes only an item and a count.
			MCVersionProxy.ML_AddShapelessRecipe(new yq((ww)items.get("ItemDarkMatter"), 9),
				new Object[] {
					pstoneIS,
					new yq((oe)blocks.get("BlockEEPedestal"), 1, 0)
				}
			);
			
			AddPowerItemReversal("ItemEternalDensity", "ItemDarkMatter", 2);
			
			AddPowerItemReversal("ItemMercurialEye", "ItemRedMatter", 1);
			
		}
		
		// The RedPower flag guards an empty block, so it adds no recipes.
		if(ENABLE_REDPOWER_REVERSAL) {
		}
	}

	/**
	 * Assigned in modsLoaded from mod_EE.props; it is only read there.
	 */
	private Properties ee_props;


	/**
	 * An existing stack keeps its own count and third argument; an item, a block or a name is
	 * wrapped with count 0 and third argument -1, and any other type gives null.
	 */
	private yq makeItemStack(Object o) { // of item stack, item, block or item name
		if(o instanceof yq) return (yq)o;
		if(o instanceof ww) return new yq((ww)o, 0, -1);
		if(o instanceof oe) return new yq((oe)o, 0, -1);
		// Names resolve through items, so a key not loaded from mod_EE.props gives a null item
		// here.
		if(o instanceof String) return new yq((ww)items.get(o), 0, -1);
		return null;
	}
	
	private void add(Object input, int in_amt, ww output, int out_amt) {
		// Each short overload forwards to the five-argument form with third argument 0, converting
		// a block output with getItemFromBlock or a name with items.
		add(input, in_amt, output, out_amt, 0);
	}
	
	private void add(Object input, int in_amt, oe output, int out_amt) {
		add(input, in_amt, getItemFromBlock(output), out_amt, 0);
	}
	
	private void add(Object input, int in_amt, oe output, int out_amt, int out_meta) {
		add(input, in_amt, getItemFromBlock(output), out_amt, out_meta);
	}
	
	private void add(Object input, int in_amt, String output, int out_amt) {
		add(input, in_amt, (ww)items.get(output), out_amt, 0);
	}
	
	private void add(Object input, int in_amt, ww output, int out_amt, int out_meta) {		
		// One slot for the stone plus in_amt copies of the same input stack, e.g. add(ww.aC, 8,
		// "ItemAlchemicalCoal", 1) builds nine ingredients and outputs 1; every call here passes
		// at most 8.
		Object[] args = new Object[in_amt+1];
		args[0] = pstoneIS;
		yq inputIS = makeItemStack(input);
		for(int k = 1; k <= in_amt; k++)
			args[k] = inputIS;
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(output, out_amt, out_meta), args);
	}

	private void AddFuelRecipes() {
		// Input stacks built as new yq(ww.m, 0, 1) carry third argument 1, so these recipes are
		// separate from the ones that take plain ww.aC.
		add(new yq(ww.m, 0, 1), 2, ww.aC, 1);
		add(new yq(ww.m, 0, 1), 4, ww.aC, 2);
		add(new yq(ww.m, 0, 1), 6, ww.aC, 3);
		
		add(ww.aC, 2, ww.m, 1);
		add(ww.aC, 4, ww.m, 2);
		// Output third argument 1 matches the ww.m input stacks above, e.g. 5 ww.aC gives 10 ww.m
		// with third argument 1.
		add(ww.aC, 1, ww.m, 2, 1);
		add(ww.aC, 5, ww.m, 10, 1);
		add(ww.aC, 7, ww.m, 14, 1);
		add(ww.aC, 8, "ItemAlchemicalCoal", 1);
		
		add(ww.aC, 3, ww.M, 1);
		add(ww.aC, 6, ww.M, 2);
		
		add(ww.M, 2, ww.aT, 1);
		add(ww.M, 6, ww.aT, 3);
		add(ww.M, 8, getItemFromBlock(oe.bf), 1);
		add(ww.M, 4, ww.bw, 1);
		
		// Output is three per input: 1, 3, 5 and 7 of ww.M give 3, 9, 15 and 21 ww.aC.
		add(ww.M, 1, ww.aC, 3);
		add(ww.M, 3, ww.aC, 9);
		add(ww.M, 5, ww.aC, 15);
		add(ww.M, 7, ww.aC, 21);
		
		add(ww.bw, 1, ww.M, 4);
		add(ww.bw, 3, ww.M, 12);
		add(ww.bw, 5, ww.M, 20);
		add(ww.bw, 7, ww.M, 28);
		
		add(ww.bw, 2, ww.bo, 1);
		add(ww.bw, 4, ww.bo, 2);
		add(ww.bw, 6, ww.bo, 3);
		add(ww.bw, 8, ww.bo, 4);
		
		for(int k = 1; k <= 8; k++)
			add(ww.aT, k, ww.M, k*2);
		
		for(int k = 1; k <= 8; k++)
			add(ww.bo, k, getItemFromBlock(oe.bf), k);
		
		// k takes 1, 3, 5 and 7: odd counts give ww.aT at four per input, and k+1 gives
		// ItemAlchemicalCoal at three per input, e.g. k=3 gives 3→12 and 4→12.
		for(int k = 1; k <= 7; k+=2) {
			add(oe.bf, k, ww.aT, k*4);
			add(oe.bf, k+1, "ItemAlchemicalCoal", (k+1)*3);
		}
	}
	
	private void AddMatterRecipes() {
		
		// The outer loop carries the third argument i (0, 1, 2) from input to output, so each of
		// the three variants converts only into the matching variant.
		for(int i = 0; i < 3; i++)
			for(int k = 1; k <= 8; k++)
				add(new yq(oe.A, 0, i), k, getItemFromBlock(oe.L), k, i);
		
		add(oe.z, 4, oe.L, 1);
		add(oe.z, 8, oe.L, 2);
		
		// Only even counts are registered, so k/2 is exact: 2, 4, 6, 8 give 1, 2, 3, 4.
		for(int k = 2; k <= 8; k+=2)
			add(ww.D, k, oe.z, k/2);
		
		for(int k = 1; k <= 8; k++)
			add(oe.bb, k, ww.D, k*3);
		
		for(int k = 1; k <= 8; k++)
			add(oe.bx, k, oe.z, k*4);
		
		// Even k keeps k*7/2 whole: 2, 4, 6, 8 give 7, 14, 21, 28.
		for(int k = 2; k <= 8; k+=2)
			add(oe.aH, k, ww.D, k*7/2);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.z, k, ww.aW, k, 12);
			// The reverse recipe starts at two inputs; a single third-argument-12 stack is not
			// converted back.
			if(k > 1)
				add(new yq(ww.aW, 0, 12), k, oe.z, k);
		}
		
		add(new yq(ww.aW, 0, 15), 3, ww.aX, 1);
		add(new yq(ww.aW, 0, 15), 6, ww.aX, 2);
		
		// each damage value converts into the next one in the cycle, and 14 wraps back to 0. Value 4
		// is not in the cycle; it is only produced by the ItemCovalenceDust recipe further down.
		int[] cycle = {0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 0};
		// Stops one short of the array length because each step reads cycle[n+1]; the inner loop
		// runs only for k=1, so each step takes exactly one input.
		for(int n = 0; n < cycle.length-1; n++)
			for(int k = 1; k<=1; k++)
				add(new yq(ww.aW, 0, cycle[n]), k, ww.aW, k, cycle[n+1]);
		
		for(int k = 2; k <= 8; k+= 2) {
			add(new yq(ww.aW, 0, 11), k, oe.af, k/2);
			add(new yq(ww.aW, 0, 1), k, oe.ag, k/2);
		}
		
		for(int k = 1; k <= 7; k++) {
			// Four inputs are skipped in the swap loop; that count is handled by the k/4 loop
			// below instead.
			if(k == 4) continue;
			
			add(oe.af, k, oe.ag, k);
			add(oe.ag, k, oe.af, k);
		}
		for(int k = 4; k <= 8; k++) {
			// Integer division gives 1 output for 4 to 7 inputs and 2 for 8.
			add(oe.af, k, oe.ai, k/4);
			add(oe.ag, k, oe.ah, k/4);
		}
		
		add(oe.A, 3, ww.aX, 1);
		add(oe.A, 6, ww.aX, 2);
		
		for(int k = 1; k <= 8; k++)
			add(new yq(ww.aW, 0, 15), k, ww.aW, k*4, 0);
		
		add(new yq(ww.aW, 0, 0), 4, ww.aW, 1, 15);
		add(new yq(ww.aW, 0, 0), 8, ww.aW, 2, 15);
		
		// A mixed recipe: four ItemCovalenceDust stacks with third argument 2 plus one ww.m stack
		// with third argument 1 give one ww.aW with third argument 4, the only source of that
		// value here.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.aW, 1, 4), new Object[] {
				pstoneIS,
				new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
				new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
				new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
				new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
				new yq(ww.m, 0, 1)
			});
		
		add(new yq((ww)items.get("ItemCovalenceDust"), 0, 1), 4, oe.L, 1);
		add(new yq((ww)items.get("ItemCovalenceDust"), 0, 1), 8, oe.L, 2);
		
		for(int k = 2; k <= 8; k+=2)
			add(oe.ad, k, ww.aX, k/2);
		
		for(int k = 1; k <= 7; k+=2)
			add(ww.aX, k, oe.ad, k*2);
		
		for(int k = 2; k <= 6; k+=2)
			add(ww.aX, k, ww.aC, k*3/2);
		
		add(ww.aX, 8, ww.o, 8);
		
		add(new yq(ww.aW, 0, 15), 3, ww.aX, 1);
		add(new yq(ww.aW, 0, 15), 6, ww.aX, 2);
		
		for(int k = 1; k <= 7; k+=2)
			add(ww.o, k, oe.ar, k*4);
		
		add(oe.ar, 4, ww.o, 1);
		add(oe.ar, 8, ww.o, 2);
		
		add(oe.ar, 2, ww.bu, 1);
		add(oe.ar, 6, ww.bu, 3);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.aa, k, oe.Z, k);
			
			// Even counts take this branch; odd counts take the else branch, where (k&3)==1
			// further splits 1 and 5 from 3 and 7.
			if((k&1) == 0) { // 2, 4, 6, 8
				add(oe.G, k, oe.y, k);
				add(oe.x, k, oe.w, k);
				
				// With k=8 this direction is left out, so oe.w to oe.x runs only for 2, 4 and 6.
				if(k < 8)
					add(oe.w, k, oe.x, k);
				
				add(oe.Z, k, oe.aa, k);
			} else { // 1, 3, 5, 7
				add(oe.x, k, oe.G, k);
				add(oe.G, k, oe.x, k);
				
				if((k&3) == 1) // 1, 5
					add(oe.w, k, oe.bA, k);
				else
					add(oe.w, k, oe.Z, k);
			
				add(oe.Z, k, oe.w, k);
			}
		}

		add(oe.w, 8, oe.bw, 1);
		
		// Each pass registers even-count recipes at k/2 and odd-count ones (k-1) at a doubled or
		// quadrupled amount, e.g. k=2 gives oe.bw 2→oe.bB 1, oe.bB 1→oe.bw 2 and oe.S 1→oe.G 4.
		for(int k = 2; k <= 8; k+=2) {
			add(oe.bw, k, oe.bB, k/2);
			add(oe.bB, k, oe.L, k/2);
			
			add(oe.bB, k-1, oe.bw, (k-1)*2);
			add(oe.bw, k-1, oe.S, (k-1)*2);
			add(oe.S, k-1, oe.G, (k-1)*4);
		}
		
		for(int k = 1; k <= 8; k++)
			add(new yq(oe.am, 0, 1), k, oe.S, k);
		
		add(oe.S, 2, oe.bw, 1);
		add(oe.S, 6, oe.bw, 3);
		
		add(oe.S, 4, oe.H, 4);
		add(oe.S, 8, oe.L, 1);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.O, k, oe.G, k);
			add(ww.bt, k, oe.O, k);
		}
		
		for(int k = 1; k <= 7; k+=2) {
			add(oe.H, k, ww.ap, k);
			add(oe.H, k+1, oe.S, k+1);
		}
		
		for(int k = 1; k <= 8; k++) {
			add(ww.ap, k, oe.H, k);
			add(ww.L, k, ww.aW, k*6, 10);
		}
		
		add(new yq(ww.aW, 0, 10), 6, ww.L, 1);
		
		for(int k = 1; k <= 3; k++)
			add(ww.l, k, oe.x, 13*k);
		
		add(ww.l, 4, ww.ap, 13);
		add(ww.l, 8, ww.ap, 26);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.aD, k, oe.y, k*8);
			add(new yq(oe.am, 0, 3), k, oe.y, k);
			add(oe.aJ, k, oe.y, k);
			add(oe.aL, k, oe.y, k*5);
			add(oe.aT, k, oe.v, k*2);
			add(oe.y, k, oe.G, k);
			add(oe.v, k, oe.y, k);
			add(new yq(oe.am, 0, 0), k, oe.v, k);
		}
		
		// Each of these four recipes takes N pairs of (oe.bo stack with third argument 2, ww.S)
		// and gives one oe.bo with third argument N, for N from 1 to 4.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.bo, 1, 1), new Object[] {
			pstoneIS,
			new yq(oe.bo, 1, 2), ww.S
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.bo, 1, 2), new Object[] {
			pstoneIS,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.bo, 1, 3), new Object[] {
			pstoneIS,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.bo, 1, 4), new Object[] {
			pstoneIS,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S,
			new yq(oe.bo, 1, 2), ww.S
		});
		
		// Odd counts give oe.bo with third argument 2, even counts give oe.v, both one for one.
		for(int k = 1; k <= 7; k+=2) {
			add(new yq(oe.bo, 1, 0), k, oe.bo, k, 2);
			add(new yq(oe.bo, 1, 0), k+1, oe.v, k+1);
		}
		
		for(int k = 1; k <= 8; k++) {
			add(new yq(oe.bo, 1, 2), k, oe.bo, k);
			add(new yq(oe.bo, 1, 1), k, oe.bo, k);
			add(oe.bz, k, oe.bo, k);
			add(new yq(oe.am, 1, 5), k, oe.bo, k);
		}
		
		// k runs 2, 4, 6, 8: k ww.aM gives 2k of oe.Y, the odd count k-1 gives twice as many ww.K,
		// and k ww.K gives k/2 ww.aM.
		for(int k = 2; k <= 8; k+=2) {
			add(ww.aM, k, oe.Y, k*2);
			add(ww.aM, k-1, ww.K, (k-1)*2);
			add(ww.K, k, ww.aM, k/2);
		}
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.aq, 1),
			new Object[] {
				pstoneIS,
				oe.y, ww.T, ww.T, ww.T, ww.T, ww.T
			}
		);
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.aq, 1),
			new Object[] {
				pstoneIS,
				oe.y, ww.aM, ww.aM, ww.aM, ww.aM, ww.aM, ww.aM
			}
		);
		
		for(int k = 1; k <= 8; k++)
			add(oe.ad, k, ww.K, k*4);
		
		for(int k = 2; k <= 8; k+=2)
			add(ww.S, k, oe.aZ, k/2);
		
		for(int k = 1; k <= 8; k++) {
			add(ww.aY, k, oe.aZ, k);
			add(ww.aK, k, oe.aZ, k);
			add(ww.aL, k, oe.aZ, k*3);
			add(ww.U, k, ww.T, k*3);
			add(ww.bh, k, ww.bf, k);
			// Stopping at seven caps the output at 63 ww.bf instead of 72.
			if(k < 8)
				add(oe.bt, k, ww.bf, k*9);
		}
		
		add(oe.ad, 7, oe.ap, 1);
		
		add(oe.aX, 2, ww.bf, 1);
		add(oe.aX, 4, ww.bf, 2);
		add(oe.aX, 6, ww.bf, 3);
		add(oe.aX, 8, ww.bf, 4);
		
		add(ww.T, 6, oe.bc, 1);
		add(oe.ad, 3, oe.bc, 1);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.bh, k, oe.bc, k);
			add(oe.ai, k, oe.ah, k);
			// Even counts turn oe.ah into half as many ww.aF; odd counts turn it into oe.ai one
			// for one.
			if((k&1) == 0)
				add(oe.ah, k, ww.aF, k/2);
			else
				add(oe.ah, k, oe.ai, k);
		}
		
		add(ww.bg, 4, oe.bc, 1);
		add(ww.bg, 8, oe.bc, 2);
		
		add(ww.aF, 3, ww.bm, 8);
		add(ww.aF, 6, ww.bm, 16);
		
		add(ww.aF, 2, ww.j, 1);
		add(ww.aF, 4, ww.j, 2);
		add(ww.aF, 6, ww.j, 3);
		
		for(int k = 1; k <= 7; k+=2)
			add(ww.aF, k, ww.aP, k*2);
		
		add(ww.bu, 8, ww.bn, 1);
		
		for(int k = 1; k <= 8; k++)
			add(ww.br, k, ww.aW, k*3, 14);
		
		add(new yq(ww.aW, 0, 14), 3, ww.br, 1);
		add(new yq(ww.aW, 0, 14), 6, ww.br, 2);
		
		// Each group of four forms a loop: aq→bk→bi→aU→aq and ar→bl→bj→aV→ar, all one for one, so
		// repeating a step walks around the loop.
		for(int k = 1; k <= 8; k++) {
			add(ww.aq, k, ww.bk, k);
			add(ww.bk, k, ww.bi, k);
			add(ww.bi, k, ww.aU, k);
			add(ww.aU, k, ww.aq, k);
			
			add(ww.ar, k, ww.bl, k);
			add(ww.bl, k, ww.bj, k);
			add(ww.bj, k, ww.aV, k);
			add(ww.aV, k, ww.ar, k);
			
			// Even k keeps k*3/2 whole: 2, 4, 6, 8 give 3, 6, 9, 12.
			if((k&1) == 0)
				add(oe.by, k, oe.an, k*3/2);
			
			add(ww.aI, k, ww.aW, k*8, 13);
			add(oe.aY, k, ww.aI, k*4);
			add(ww.aH, k, ww.aI, k);
			add(oe.an, k, ww.aH, k*4);
		}
		
		add(new yq(ww.aW, 0, 13), 8, ww.aI, 1);
		
		// Each of these four recipes takes N pairs of (oe.ad, oe.y) and gives N of oe.be, for N
		// from 1 to 4.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.be, 1), new Object[] {
			pstoneIS,
			oe.ad, oe.y
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.be, 2), new Object[] {
			pstoneIS,
			oe.ad, oe.y,
			oe.ad, oe.y
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.be, 3), new Object[] {
			pstoneIS,
			oe.ad, oe.y,
			oe.ad, oe.y,
			oe.ad, oe.y
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.be, 4), new Object[] {
			pstoneIS,
			oe.ad, oe.y,
			oe.ad, oe.y,
			oe.ad, oe.y,
			oe.ad, oe.y
		});
		
		add(oe.aI, 8, ww.o, 3);
		
		for(int k = 1; k <= 8; k++) {
			add(oe.W, k, ww.o, k);
			add(ww.az, k, ww.o, k*5);
			add(ww.aw, k, ww.o, k*3);
			add(oe.aW, k, oe.aV, k);
			// The oe.aV recipe stops at seven inputs, and the third-argument-13 recipe runs only
			// for 2 to 7 inputs, giving 16 to 56.
			if(k < 8) {
				add(oe.aV, k, oe.aW, k);
				if(k > 1)
					add(new yq(ww.aW, 0, 13), k, oe.aW, k*8);
			}
		}
		
		add(oe.br, 8, ww.o, 3);
		
		add(ww.aN, 1, ww.az, 1);
		add(ww.aO, 1, ww.az, 1);
		
		// One recipe with three ww.o and one oe.aW gives one ww.ax.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.ax, 1), new Object[] {
			pstoneIS,
			ww.o, ww.o, ww.o, oe.aW
		});
		
		add(oe.aV, 8, ww.aW, 1, 13);
		
		// Four alternative recipes give one ww.aG each; the last two depend on ItemCovalenceDust
		// and ItemVolcanite being in items.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.aG, 1), new Object[] {
			pstoneIS,
			oe.bc, oe.bc, oe.bc, oe.bc, ww.aw
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.aG, 1), new Object[] {
			pstoneIS,
			oe.bt, oe.bt, oe.bt, oe.bt, ww.aw
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.aG, 1), new Object[] {
			pstoneIS,
			new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
			new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
			new yq((ww)items.get("ItemCovalenceDust"), 0, 2),
			new yq((ww)items.get("ItemCovalenceDust"), 0, 2)
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(ww.aG, 1), new Object[] {
			pstoneIS,
			new yq((ww)items.get("ItemVolcanite"), 0, -1),
			ww.aC, ww.aw
		});
		
		// Odd counts give oe.L at two per input; the even count k+1 gives ww.aW with third
		// argument 5 at four per input, e.g. k=3 gives 3→6 and 4→16.
		for(int k = 1; k <= 7; k+=2) {
			add(oe.ar, k, oe.L, k*2);
			add(oe.ar, k+1, ww.aW, (k+1)*4, 5);
		}
		
		add(new yq(ww.aW, 0, 5), 4, oe.ar, 1);
		add(new yq(ww.aW, 0, 5), 8, oe.ar, 2);
		add(new yq(ww.aW, 0, 5), 3, ww.aW, 1, 15);
		add(new yq(ww.aW, 0, 5), 6, ww.aW, 2, 15);
		
		// Each of these four recipes takes N pairs of (ww.ax, ww.ay) and gives N of oe.ar, for N
		// from 1 to 4.
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.ar, 1), new Object[] {
			pstoneIS,
			ww.ax, ww.ay
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.ar, 2), new Object[] {
			pstoneIS,
			ww.ax, ww.ay,
			ww.ax, ww.ay
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.ar, 3), new Object[] {
			pstoneIS,
			ww.ax, ww.ay,
			ww.ax, ww.ay,
			ww.ax, ww.ay
		});
		
		MCVersionProxy.ML_AddShapelessRecipe(new yq(oe.ar, 4), new Object[] {
			pstoneIS,
			ww.ax, ww.ay,
			ww.ax, ww.ay,
			ww.ax, ww.ay,
			ww.ax, ww.ay
		});
		
		for(int k = 1; k <= 8; k++)
			add(oe.V, k, ww.p, k);
		
		// Even counts only: k ww.bp gives k/2 ww.n, and k ww.n gives 2k ww.bp.
		for(int k = 2; k<=8; k+=2) {
			add(ww.bp, k, ww.n, k/2);
			add(ww.n, k, ww.bp, k*2);
		}
		
		add(oe.M, 8, ww.aW, 1, 6);
		
		// Eight per input, so eight inputs give 64 of oe.M, the reverse of the 8-to-1 recipe
		// above.
		for(int k = 1; k <= 8; k++)
			add(new yq(ww.aW, 0, 6), k, oe.M, k*8);
	}
}
