/*
 * A full-screen browser for math formula pictures. It shows a tree of topics and, when a row is
 * tapped, loads the matching drawable, scales it to the screen and shows it in a scroll view. At
 * creation it first gates use on rows in the NotePad content provider. Get_Cursour stores a cursor
 * in the static NotePadProvider.cur, and CheckNote (with Istryto) reads it before init runs. If
 * that gate fails, a dialog ends the process. init sizes every view from a 1280x768 layout, fills
 * nodeList and wires the list click to the handler, which decodes and displays the image.
 */
package com.telvavo.sxgsz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.UUID;

public class p000 extends Activity {
	
protected static final String TAG =null;
int ScreenHeight, ScreenWidth;
	/**
	 * Drawable ids indexed by mathStatic.parentChild, which the list click sets to the position of
	 * the tapped text in MathStatic.CreterionStr, so entry order here must follow that array's
	 * order; an index past the end of this table throws inside the handler.
	 */
	Integer[] tuTbl = { R.drawable.t0101, R.drawable.t0102, R.drawable.t0103,
			R.drawable.t0104, R.drawable.t0105, R.drawable.t0106,
			R.drawable.t0107, R.drawable.t0108, R.drawable.t0109,
			R.drawable.t0110, R.drawable.t0111, R.drawable.t0112,
			R.drawable.t0113, R.drawable.t0114, R.drawable.t0201,
			R.drawable.t0202, R.drawable.t0203, R.drawable.t0204,
			R.drawable.t0301, R.drawable.t0302, R.drawable.t0303,
			R.drawable.t0304, R.drawable.t0401, R.drawable.t0402,
			R.drawable.t0403, R.drawable.t0404, R.drawable.t0501,
			R.drawable.t0502, R.drawable.t0503, R.drawable.t0504,
			R.drawable.t0505, R.drawable.t0506, R.drawable.t0507,
			R.drawable.t0508, R.drawable.t0509, R.drawable.t0601,
			R.drawable.t0602, R.drawable.t0603, R.drawable.t0701,
			R.drawable.t0702, R.drawable.t0703, R.drawable.t0801,
			R.drawable.t0802, R.drawable.t0803, R.drawable.t0901,
			R.drawable.t0902, R.drawable.t0903, R.drawable.t0904,
			R.drawable.t0905, R.drawable.t0906, R.drawable.t0907,
			R.drawable.t1001, R.drawable.t1002, R.drawable.t1003,
			R.drawable.t1004, R.drawable.t1005, R.drawable.t1006,
			R.drawable.t1101, R.drawable.t1102, R.drawable.t1103,
			R.drawable.t1104, R.drawable.t1105, R.drawable.t1106, };
	/**
	 * Reference layout size: every margin and image size below is scaled by ScreenWidth/1280 and
	 * ScreenHeight/768.
	 */
	private static final int bgWidth = 1280, bgHeight = 768;
	private final static String tag = "ljz";
	private TextView textview = null;
	MathStatic mathStatic = new MathStatic();
	Bitmap mBitmap = null;
	Bitmap bitmap = null;
	ScrollView mScrollView = null;
	ImageView imageview = null;
	ImageView imageExit = null;
	public Message msg = null;
	Context mContext = null;
	private Rect rect = new Rect();
	private ArrayList<TreeElementBean> nodeList = new ArrayList<TreeElementBean>();
	private TreeViewAdapter treeViewAdapter = null;
	/**
	 * Created on the main thread during construction, so message 0 is handled there after the
	 * click listener returns, which makes the view updates legal.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mBitmap = ReadBitMap(mContext, tuTbl[mathStatic.parentChild]);
				// Multiplying before dividing keeps integer precision: on a 1920x1080 screen a
				// 600x400 image becomes 1920*600/1280 = 900 wide and 1080*400/768 = 562 high
				// (562.5 truncated).
				int bWidth = ScreenWidth * mBitmap.getWidth() / bgWidth;
				int bHeight = ScreenHeight * mBitmap.getHeight() / bgHeight;
				bitmap = Bitmap.createScaledBitmap(mBitmap, bWidth, bHeight,
						true);
				imageview.setImageBitmap(bitmap);
				// Resets the scroll so each newly chosen image starts at its top rather than at
				// the previous image's offset.
				mScrollView.scrollTo(0, 0);
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Get_Cursour must run before CheckNote because CheckNote reads the cursor it leaves in
		// NotePadProvider.cur; init runs whatever the check returns, so the views are still built
		// behind the setup dialog.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_p000);
		Get_Cursour();
		try {
			if( CheckNote() )			
				test();
			else
				openSetupDialog();
		} catch ( Exception e) {e.printStackTrace();}
		init();
	}
	/**
	 * Stays null until Istryto decrypts the stored permission note; CheckNote reads it only after
	 * calling Istryto within the same condition.
	 */
	String permissions = null;
	/**
	 * Returns true only if the device row exists and Istryto reports no expired trial, and then
	 * only if permissions is null, lacks "类别", or holds both "类别" and "学习"; any exception yields
	 * false.
	 */
	private boolean CheckNote()
	{
		boolean ret=false;
		try{
			// && evaluates left to right, so Istryto (and the permissions assignment) runs only
			// when the device row was found.
			if(NotePadProvider.cur.moveToFirst()  &&  !Istryto() )
			{
				if( permissions == null )
					ret = true;
				else if(permissions.contains("类别"))
				{
					if(permissions.contains("学习"))
						ret = true;
				}
				else
					ret = true;
			}
				
		}catch(Exception e){ret = false;}
		return ret;
	}
	
	/**
	 * Returns true only when the row titled "权限" decrypts to text containing "试用" whose allowed
	 * hours have run out; every other path, including any exception, returns false.
	 */
	boolean Istryto()
	{
		boolean ret = true;
		String[] columns = new String[] { NotePad.Notes.TITLE, NotePad.Notes.NOTE,
				NotePad.Notes.CREATED_DATE, NotePad.Notes.MODIFIED_DATE };
	
		
		try{

		Cursor cur =  managedQuery(NotePad.Notes.CONTENT_URI, columns, NotePad.Notes.TITLE+ 
							"=?", new String[] { "权限" }, null );
		
		if( cur.moveToFirst() )
		{
			String note = cur.getString(cur.getColumnIndex(NotePad.Notes.NOTE));
			if(note != null)
			{
				
				try {
					permissions = SimpleCrypto.decrypt("mb",note);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				if(permissions.contains("试用"))
				{
					int h = 0;
					if(permissions.contains("天"))
					{
						// The count sits between index 2 and the unit, e.g. text "试用3天" gives
						// substring(2,3) = "3", so h = 72; "试用12小时" gives h = 12. With neither
						// unit h stays 0, and the test below then always falls to the expired
						// branch.
						int d = Integer.parseInt(permissions.substring(2, permissions.indexOf("天")));
						h = d*24;
					}
					else if(permissions.contains("小时"))
					{
						h = Integer.parseInt(permissions.substring(2, permissions.indexOf("小时")));
					}
					long dateMod = Long.parseLong(cur.getString(cur.getColumnIndex(NotePad.Notes.MODIFIED_DATE) ));
					// Elapsed whole hours since MODIFIED_DATE, truncated: 5,400,000 ms gives 1. A
					// modification time in the future makes th negative, which the next test
					// treats like expiry.
					long th = ( System.currentTimeMillis() - dateMod )/3600000L;//单位是小时
					
					if(th < h  && th >=0  )
						ret = false;	//未到期是试用
					else
					{
						// On expiry the device key is rebuilt the same way Get_Cursour builds its
						// query title and rows with that title are deleted; ret stays true, so
						// CheckNote fails now.
						try {
							note = SimpleCrypto.encrypt("mb",getUUID(this));
						} catch (Exception e) {
							
							e.printStackTrace();
						}
						String wher = NotePad.Notes.TITLE+ "=?";
						getContentResolver().delete(NotePad.Notes.CONTENT_URI, wher, new String[] {note});
					}
				} 
				else  ret = false;	// 不是试用
			}
			else
				ret = false;
		}
		else
			ret = false;
		}catch(Exception e){ret = false;}
		return  ret;
	}
	
	/**
	 * Called only when CheckNote passes; its body is empty, so a pass just skips the setup dialog.
	 */
	void test() {
	}

	/**
	 * mContext must be set here because the handler reads it when decoding; GetScreenSize runs
	 * first since every margin below depends on ScreenWidth and ScreenHeight.
	 */
	void init() {
		mContext = this;
		GetScreenSize();
		mathStatic.ScreenHeight = ScreenHeight;
		mathStatic.ScreenWidth = ScreenWidth;
		// Only the first argument affects the result. At width 1920 it returns 28, so WordPx =
		// 1920*28/1280 = 42.
		int MaxPiexl = adjustFontSize(ScreenWidth, ScreenWidth);
		int WordPx = ScreenWidth * MaxPiexl / bgWidth;
		mathStatic.WordPx = WordPx;
		mScrollView = (ScrollView) findViewById(R.id.mScrollView);
		mScrollView.setFillViewport(false);
		// rect is reused for three views; each block sets all four fields before applying them.
		// Here a 1920x1080 screen gives left 912 and top 67.
		rect.left = ScreenWidth * 608 / bgWidth;
		rect.right = 0;
		rect.top = ScreenHeight * 48 / bgHeight;
		rect.bottom = 0;
		((ViewGroup.MarginLayoutParams) mScrollView.getLayoutParams()).setMargins(
				rect.left, rect.top, rect.right, rect.bottom);

		imageview = (ImageView) findViewById(R.id.imageView);
		imageExit = (ImageView) findViewById(R.id.imageView1);
		// Places the exit image near the right edge: left = 1152/1280 of the width, bottom margin
		// = 656/768 of the height.
		rect.left = ScreenWidth * 1152 / bgWidth;
		rect.right = 0;
		rect.top = 0;
		rect.bottom = ScreenHeight * 656 / bgHeight;
		((ViewGroup.MarginLayoutParams) imageExit.getLayoutParams()).setMargins(
				rect.left, rect.top, rect.right, rect.bottom);
		imageExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				p000.this.finish();
			}
		});
		// Fills the list before TreeViewAdapter.getTreeNodes receives it with the storage path,
		// and before the adapter is built on the same list object.
		initTreeData(nodeList);
		
		ListView list = (ListView) findViewById(R.id.list);
		rect.left = ScreenWidth * 72 / bgWidth;
		rect.right = ScreenWidth * 880 / bgWidth;
		rect.top = ScreenHeight * 144 / bgHeight;
		rect.bottom = ScreenHeight * 128 / bgHeight;
		((ViewGroup.MarginLayoutParams) list.getLayoutParams()).setMargins(rect.left,
				rect.top, rect.right, rect.bottom);
		//获取文件
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ljz";
		
		 
		//获取树节点的数据
		TreeViewAdapter.getTreeNodes(nodeList, rootPath);
		
		//适配器的数据来源于树节点
		treeViewAdapter = new TreeViewAdapter(this, R.layout.outline, nodeList);
		list.setAdapter(treeViewAdapter);
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View v,
					int position, long id) {
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView adpter, View v, int position,
					long arg3) {
				
				// The adapter updates nodeList for the tapped row before notifyDataSetChanged
				// redraws, so the clicked row's text must be read from v, the view just tapped.
				treeViewAdapter.onClick(position, nodeList, treeViewAdapter);
				
				treeViewAdapter.notifyDataSetChanged();
				
				MathStatic.position = position;
				textview = (TextView) v.findViewById(R.id.text);
				String str = textview.getText().toString();
				// Linear search on the row text: the first equal entry sets parentChild and posts
				// message 0; a row with no match (such as a topic heading) leaves the current
				// image unchanged.
				for (int i = 0; i < MathStatic.CreterionStr.length; i++) {
					if (str.equals(MathStatic.CreterionStr[i])) {
						mathStatic.parentChild = i;
						msg = new Message();
						msg.what = 0;
						handler.sendMessage(msg);
						break;
					}
				}
			}
		});
	}
	/**
	 * Each node gets an id, a label, two flags, a parent id, a depth and a final flag. Roots use
	 * parent "00" at depth 0, topics point to "02" or "03" at depth 1, and formulas point to a
	 * topic id at depth 2.
	 */
	private void initTreeData(ArrayList<TreeElementBean> nodeList)
	{							
		
		TreeElementBean n1 = new TreeElementBean("02", "中学数学常用公式", false, true,"00", 0,false);
		TreeElementBean n2 = new TreeElementBean("03", "高中数学常用公式", false, true,"00", 0,false);
		
		TreeElementBean n3 = new TreeElementBean("07", "概率与统计", true, true,"02", 1,false);
		TreeElementBean n4 = new TreeElementBean("08", "锐角三角函数", true, true,"02", 1,false);
		TreeElementBean n5 = new TreeElementBean("09", "一元二次方程", true, true,"02", 1,false);
		TreeElementBean n6 = new TreeElementBean("10", "有关圆周的计算", true, true,"02", 1,false);
		
		TreeElementBean n7 = new TreeElementBean("11", "微分和积分", true, true,"03", 1,false);
		TreeElementBean n8 = new TreeElementBean("12", "三角函数", true, true,"03", 1,false);
		TreeElementBean n9 = new TreeElementBean("13", "向量", true, true,"03", 1,false);
		TreeElementBean n10 = new TreeElementBean("14", "立体几何", true, true,"03", 1,false);
		
		TreeElementBean n11 = new TreeElementBean("37", "求平均数", true, false,"07", 2,false);
		TreeElementBean n12 = new TreeElementBean("38", "极差", true, false,"07", 2,false);
		TreeElementBean n13 = new TreeElementBean("39", "方差", true, false,"07", 2,false);
		TreeElementBean n14 = new TreeElementBean("40", "标准差", true, false,"07", 2,false);
		
		TreeElementBean n15 = new TreeElementBean("41", "同角三角函数关系式", true, false,"08", 2,false);
		TreeElementBean n16 = new TreeElementBean("42", "互余两角三角函数关系式1", true, false,"08", 2,false);
		TreeElementBean n17 = new TreeElementBean("43", "互余两角三角函数关系式2", true, false,"08", 2,false);
		TreeElementBean n18 = new TreeElementBean("44", "互余两角三角函数关系式3", true, false,"08", 2,false);
		TreeElementBean n19 = new TreeElementBean("45", "互余两角三角函数关系式4", true, false,"08", 2,false);
		TreeElementBean n20 = new TreeElementBean("46", "余切函数", true, false,"08", 2,false);
		TreeElementBean n21 = new TreeElementBean("47", "余弦函数", true, false,"08", 2,false);
		TreeElementBean n22 = new TreeElementBean("48", "正切函数", true, false,"08", 2,false);
		TreeElementBean n23 = new TreeElementBean("49", "正弦函数", true, false,"08", 2,false);
		
		TreeElementBean n24 = new TreeElementBean("50", "求根公式", true, false,"09", 2,false);
		TreeElementBean n25 = new TreeElementBean("51", "根的判别式", true, false,"09", 2,false);
		TreeElementBean n26 = new TreeElementBean("52", "根的系数的关系", true, false,"09", 2,false);
		
		TreeElementBean n27 = new TreeElementBean("53", "弧长计算公式", true, false,"10", 2,false);
		TreeElementBean n28 = new TreeElementBean("54", "扇形面积", true, false,"10", 2,false);
		TreeElementBean n29 = new TreeElementBean("55", "弓形面积", true, false,"10", 2,false);
		
		TreeElementBean n30 = new TreeElementBean("56", "微分", true, false,"11", 2,false);
		TreeElementBean n31 = new TreeElementBean("57", "定积分", true, false,"11", 2,false);
		TreeElementBean n32 = new TreeElementBean("58", "不定积分", true, false,"11", 2,false);
		
		TreeElementBean n33 = new TreeElementBean("59", "半角公式", true, false,"12", 2,false);
		TreeElementBean n34 = new TreeElementBean("60", "倍角公式", true, false,"12", 2,false);
		TreeElementBean n35 = new TreeElementBean("61", "同角公式", true, false,"12", 2,false);
		TreeElementBean n36 = new TreeElementBean("62", "万能公式", true, false,"12", 2,false);
		TreeElementBean n37 = new TreeElementBean("63", "诱导公式", true, false,"12", 2,false);
		TreeElementBean n38 = new TreeElementBean("64", "余弦公式", true, false,"12", 2,false);
		TreeElementBean n39 = new TreeElementBean("65", "正弦公式", true, false,"12", 2,false);
		
		TreeElementBean n40 = new TreeElementBean("66", "向量的运算律", true, false,"13", 2,false);
		TreeElementBean n41 = new TreeElementBean("67", "向量的加法", true, false,"13", 2,false);
		TreeElementBean n42 = new TreeElementBean("68", "向量的减法", true, false,"13", 2,false);
		TreeElementBean n43 = new TreeElementBean("69", "向量的数量积", true, false,"13", 2,false);
		TreeElementBean n44 = new TreeElementBean("70", "实数与向量的积", true, false,"13", 2,false);
		TreeElementBean n45 = new TreeElementBean("71", "线段的定比分点", true, false,"13", 2,false);
		
		TreeElementBean n46 = new TreeElementBean("72", "异面直线垂直的判定", true, false,"14", 2,false);
		TreeElementBean n47 = new TreeElementBean("73", "两条直线平行的判定", true, false,"14", 2,false);
		TreeElementBean n48 = new TreeElementBean("74", "平面与平面垂直", true, false,"14", 2,false);
		TreeElementBean n49 = new TreeElementBean("75", "平面与平面平行", true, false,"14", 2,false);
		TreeElementBean n50 = new TreeElementBean("76", "直线与平面垂直", true, false,"14", 2,false);
		TreeElementBean n51 = new TreeElementBean("77", "直线与平面平行", true, false,"14", 2,false);
		
		// Insertion order is roots first, then topics, then formulas grouped by parent; within
		// each group nodes are appended in descending id order.
		nodeList.add(n1);
		nodeList.add(n2);
		
		//加到数组
		nodeList.add(n6);
		nodeList.add(n5);
		nodeList.add(n4);
		nodeList.add(n3);
		nodeList.add(n10);
		nodeList.add(n9);
		nodeList.add(n8);
		nodeList.add(n7);
		
		nodeList.add(n14);
		nodeList.add(n13);
		nodeList.add(n12);
		nodeList.add(n11);
		
		nodeList.add(n23);
		nodeList.add(n22);
		nodeList.add(n21);
		nodeList.add(n20);
		nodeList.add(n19);
		nodeList.add(n18);
		nodeList.add(n17);
		nodeList.add(n16);
		nodeList.add(n15);
		
		nodeList.add(n26);
		nodeList.add(n25);
		nodeList.add(n24);
		
		nodeList.add(n29);
		nodeList.add(n28);
		nodeList.add(n27);
		
		nodeList.add(n32);
		nodeList.add(n31);
		nodeList.add(n30);
		
		nodeList.add(n39);
		nodeList.add(n38);
		nodeList.add(n37);
		nodeList.add(n36);
		nodeList.add(n35);
		nodeList.add(n34);
		nodeList.add(n33);
		
		nodeList.add(n45);
		nodeList.add(n44);
		nodeList.add(n43);
		nodeList.add(n42);
		nodeList.add(n41);
		nodeList.add(n40);
		
		nodeList.add(n51);
		nodeList.add(n50);
		nodeList.add(n49);
		nodeList.add(n48);
		nodeList.add(n47);
		nodeList.add(n46);
		
		
	}
	
	/**
	 * Only screenWidth is compared: widths up to 540 give 33, up to 800 give 30 (e.g. 720 → 30),
	 * anything wider gives 28.
	 */
	public static int adjustFontSize(int screenWidth, int screenHeight) {
		if (screenWidth <= 240) {
			return 33;
		} else if (screenWidth <= 320) {
			return 33;
		} else if (screenWidth <= 480) {
			return 33;
		} else if (screenWidth <= 540) {
			return 33;
		} else if (screenWidth <= 800) {
			return 30;
		} else {
			return 28;
		}
	}

	public Bitmap ReadBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(resId);
		// BitmapFactory.decodeStream returns null when the resource can't be decoded, and the
		// handler then calls getWidth on that result.
		Bitmap bm = BitmapFactory.decodeStream(is, null, opt);
		// The stream is closed after decoding; a failure to close is only printed, and the decoded
		// bitmap is still returned.
		try { is.close(); } catch (Exception e) {e.printStackTrace();}
		return bm;
	}
	public String getUUID(Context c)
	{
		 // Reading the device id and SIM serial needs the phone-state permission; if the call
		 // throws, CheckNote is never reached because onCreate calls this first through
		 // Get_Cursour.
		 final TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);  
		 final String tmDevice, tmSerial, androidId;  
		 // Concatenating with "" turns a null result into the text "null", so the hashCode calls
		 // below never see null.
		 tmDevice = "" + tm.getDeviceId();  
		 tmSerial = "" + tm.getSimSerialNumber(); 
		 androidId = "" + Settings.Secure.getString(c.getContentResolver(),  
		 Settings.Secure.ANDROID_ID);  
		 // The high 64 bits are the ANDROID_ID hash, sign-extended. The low 64 bits put the
		 // device-id hash in the upper half and OR in the SIM-serial hash, whose sign extension
		 // sets the whole upper half to ones when that hash is negative.
		 UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());  
		 String deviceId = deviceUuid.toString();  
		 return deviceId;
	}
	/**
	 * Starts from the display size, then overrides each dimension from the notes titled "屏幕宽度" and
	 * "屏幕高度" if present and numeric; any failure silently keeps the display value. It also
	 * replaces NotePadProvider.cur, so the device cursor from Get_Cursour is no longer there
	 * afterwards.
	 */
	void GetScreenSize()
	{
		ScreenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		ScreenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
		String[] columns = new String[] { NotePad.Notes.TITLE, NotePad.Notes.NOTE };
		try{
		NotePadProvider.cur =  managedQuery(NotePad.Notes.CONTENT_URI, columns, NotePad.Notes.TITLE+ 
				"=?", new String[] { "屏幕宽度" }, null );
		NotePadProvider.cur.moveToFirst();
		ScreenWidth = Integer.parseInt(NotePadProvider.cur.getString(NotePadProvider.cur.getColumnIndex(NotePad.Notes.NOTE))); 
		}catch(Exception e){}
		try{
		NotePadProvider.cur =  managedQuery(NotePad.Notes.CONTENT_URI, columns, NotePad.Notes.TITLE+ 
				"=?", new String[] { "屏幕高度" }, null );
		NotePadProvider.cur.moveToFirst();
		ScreenHeight = Integer.parseInt(NotePadProvider.cur.getString(NotePadProvider.cur.getColumnIndex(NotePad.Notes.NOTE)));
		}catch(Exception e){}
	}
	/**
	 * Looks up the row whose title is the encrypted device UUID; CheckNote treats its existence as
	 * the first condition. If encryption throws, the query uses an empty title.
	 */
	void Get_Cursour()
	{
		String[] columns = new String[] { NotePad.Notes.TITLE, NotePad.Notes.NOTE };
		
		String test_encrypt = getUUID(this);
		String encrypt="";
		try {
			encrypt = SimpleCrypto.encrypt("mb",test_encrypt);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NotePadProvider.cur =  managedQuery(NotePad.Notes.CONTENT_URI, columns, NotePad.Notes.TITLE+ 
								"=?", new String[] { encrypt }, null );		
	}
	/**
	 * Both the OK button and cancelling the dialog (e.g. Back) call System.exit(0), ending the
	 * whole process rather than just this activity.
	 */
	private void openSetupDialog()
	{
		new AlertDialog.Builder(this)
		.setTitle(R.string.setup_title)
		.setMessage(R.string.setup_Msg)
		.setPositiveButton(R.string.ok_label, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) {System.exit(0);}
		} )
		.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			public void onCancel(DialogInterface dialog){System.exit(0);}
		})
		.show();
	}
}
