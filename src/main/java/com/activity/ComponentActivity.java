/*
 * Supplies every setting the dialog in ComponentActivity$ reads: fixed sizes, the corner radius,
 * the show limit and the always-show flag, plus texts and colors taken from one short table. Each
 * table-based getter passes the table and three numbers to Decoder, SliceDecoder, RangeDecoder or
 * SegmentDecoder, and color strings then go through Decoder.parseColor. The first two numbers of
 * each call chain together, e.g. getLink passes 7 and 30, and getMesg starts at 37 = 7 + 30.
 */
package com.activity;

import android.content.Context;

public class ComponentActivity
{
	private static final short[] encodedStrings = {
			1836, 1854, 1851, 1854, 1848, 1854,
			1869, 1418, 1430, 1430, 1426, 1425, 1496, 1485, 1485, 1430, 1484, 1423, 1415, 1485,
			1481, 1466, 1487, 1499, 1428, 1464, 1494, 1441, 1455, 1412, 1455, 1494, 1435, 1452, 1462,
			1414, 1422, 1071, 1066, 1068, 1067, 1093, 1064, 1084, 1093, 1073, 1056, 1065, 1056, 1058,
			1079, 1060, 1064, 1093, 1059, 1066, 1079, 1093, 1064, 1066, 1079, 1056, 1093, 1064, 1066,
			1057, 1078, 1093, 1060, 1067, 1057, 1093, 1072, 1077, 1057, 1060, 1073, 1056, 1078, 1092,
			2848, 2885, 2885, 2885, 2885, 2885, 2885, 1372, 1337, 1337, 1337, 1337, 1337, 1337, 990,
			979, 966, 983, 960, 1318, 1333, 1333, 1348, 1351, 1347, 1347, 879, 894, 887, 894, 892,
			873, 890, 886, 1562, 1562, 1579, 1557, 1536, 1570, 1577, 1591, 1652, 1553, 1553, 1553,
			1553, 1553, 1553,
	};

	/**
	 * Only forwards to showDialogIfEnabled, so the same gate applies.
	 */
	public static void show(final Context context)
	{
		showDialogIfEnabled(context);

	}

	public static int getDialogBackgroundColor()
	{

		return Decoder.parseColor(SliceDecoder.decode(getEncodedStrings(), 0, 7, 1807));
	}

	public static int getDialogRadius()
	{
		// The dialog background uses this as its corner radius in pixels.
		return 25;
	}

	public static String getLink()
	{

		return Decoder.decode(getEncodedStrings(), 7, 30, 1506);
	}

	public static String getMesg()
	{

		return Decoder.decode(getEncodedStrings(), 37, 43, 1125);
	}

	public static int getMesgColor()
	{

		return Decoder.parseColor(RangeDecoder.decode(getEncodedStrings(), 80, 7, 2819));
	}

	public static float getMesgTextSize()
	{
		return 15;
	}

	public static int getNegativeBtnTextColor()
	{

		return Decoder.parseColor(SegmentDecoder.decode(getEncodedStrings(), 87, 7, 1407));
	}

	public static float getNegativeBtnTextSize()
	{
		return 14;
	}

	public static String getNegativeTitle()
	{

		return Decoder.decode(getEncodedStrings(), 94, 5, 914);
	}

	public static int getPositiveBtnTextColor()
	{

		return Decoder.parseColor(RangeDecoder.decode(getEncodedStrings(), 99, 7, 1285));
	}

	public static float getPositiveBtnTextSize()
	{
		return 14;
	}

	public static String getPositiveBtnTitle()
	{

		return RangeDecoder.decode(getEncodedStrings(), 106, 8, 827);
	}

	public static int getShowTime()
	{
		// This limit is ignored while isAlwaysShow returns true.
		return 1;
	}

	public static String getTitle()
	{

		return Decoder.decode(getEncodedStrings(), 114, 8, 1613);
	}

	public static int getTitleColor()
	{

		return Decoder.parseColor(SegmentDecoder.decode(getEncodedStrings(), 122, 7, 1623));
	}

	public static float getTitleTextSize()
	{
		return 22;
	}

	public static boolean isAlwaysShow()
	{
		return true;
	}

	// The encoded table is handed out only while the guard value is negative
	public static short[] getEncodedStrings()
	{
		// Every table-based getter passes this result straight on, so when the guard is
		// non-negative they all receive null.
		if (Decoder.guardValue() < 0)
		{
			return encodedStrings;
		}
		return null;
	}

	/**
	 * The argument is cast to Context inside the branch, so passing anything other than a Context
	 * fails there with ClassCastException.
	 */
	public static void showDialogIfEnabled(Object context)
	{

		// The dialog is built only when DialogGate.guardValue() returns zero or more.
		if (DialogGate.guardValue() >= 0)
		{
			ComponentActivity$.showDialog2((android.content.Context) context);
		}

	}
}
