/*
 * Lets a user scan an item's QR code, loads that item's record through Connect and shows it, then
 * saves a condition, remark, building and place for it. The scan button set up in setUpView starts
 * the ZXing scanner, and onActivityResult keeps the scanned text in contents, calls Connect.select
 * and copies Connect's static fields into the views. The submit button reads the radio group and
 * the three edit fields and passes them with contents to Connect. It chooses updateTrue or update
 * by Connect.checked, so a save relies on a scan having set contents and Connect's fields first.
 */
package com.example.puchong.kruphan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

@SuppressLint("NewApi")
@TargetApi(9)
public class MainActivity extends Activity {
	private TextView tvResult;  
	/**
	 * Scanned code of the current item: null until the first scan, and "0" after a scan with no
	 * contents; the submit handler sends whatever it holds.
	 */
	String  contents;
	
	 /**
	  * These are static, so each onCreate replaces them with the views of the newest instance.
	  */
	 public static TextView textView1;
	 public static TextView textView2;
	 public static TextView textView3;
	 public static TextView textView4;
	 public static TextView textView5;
	 public static TextView mark;
	 
	 Button counter ;
	
	 EditText emh,tuk,pl;
	 
	 String remark,building,place;
	 
	 RadioGroup rd;
	 int selectedID;
	 
	 
					@SuppressLint("NewApi")
					@TargetApi(9)
					@Override
					protected void onCreate(Bundle savedInstanceState) {
						super.onCreate(savedInstanceState);
						setContentView(R.layout.activity_main);
						textView1=(TextView)findViewById(R.id.textView1);
						textView2=(TextView)findViewById(R.id.textView2);
						textView3=(TextView)findViewById(R.id.textView3);
						textView4=(TextView)findViewById(R.id.textView4);
						textView5=(TextView)findViewById(R.id.textView5);
						mark =(TextView)findViewById(R.id.mark);

						 emh=(EditText) findViewById(R.id.mh); 
						 tuk=(EditText) findViewById(R.id.tukpim);
						 pl=(EditText) findViewById(R.id.pl);
						
						 // permitAll lifts every StrictMode thread check, so the Connect calls
						 // made inside these UI-thread click handlers are not flagged.
						 StrictMode.ThreadPolicy policy = 
									new StrictMode.ThreadPolicy.Builder().permitAll().build();
						
						counter = (Button) findViewById(R.id.sub);
						
						StrictMode.setThreadPolicy(policy);
						counter.setOnClickListener(new View.OnClickListener() {
				            @Override
				            public void onClick(View v) {
								RadioGroup radioGroup = findViewById(R.id.radioGroup1);
								int i = radioGroup.getCheckedRadioButtonId();
								String status="";
								// Maps the checked radio button to a status label; with none
								// checked the id is -1, no case matches and status stays empty.
								switch(i){
								case R.id.radio0 :status="Need Repair";break;
								case R.id.radio1 :status="Deterioration";break;
								case R.id.radio2 :status="Normal";break;

							}
								remark=emh.getText().toString();
								building=tuk.getText().toString();
								place=pl.getText().toString();
				            	Connect conn = new Connect();
				            	// Connect.checked is a numeric string left by the last select; "1"
				            	// routes the save to updateTrue, and any other number routes it to
				            	// update.
				            	if(Integer.parseInt(Connect.checked)==1){
				            		conn.updateTrue(contents,status,remark,place,building);
				        		}else{
				            	conn.update(contents,status,remark,place,building);
				        		}
				            	Toast.makeText(getApplicationContext(), "บันทึกเรียบร้อย", Toast.LENGTH_LONG).show();
				            }
				          });
								
					 
					
						
									setUpView();
							
						
					}

				
					 
					private void setUpView() {  
						// Result label
						tvResult = (TextView) findViewById(R.id.textViewResult);  
					 

						// Button to perform Capture barcode  
						Button btnScanQRCode = (Button) findViewById(R.id.buttonScanQrCode);  
						btnScanQRCode.setOnClickListener(new View.OnClickListener() {  
							public void onClick(View v) {  
								IntentIntegrator integrator = new IntentIntegrator(MainActivity.this);  
								 
								integrator.initiateScan();  
								
								
								
								 
							}  
								
						});  
					}  
					 
					protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
						// parseActivityResult returns null when the result is not for the
						// scanner's request code, which leads to the final else.
						IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);  
						if (scanResult != null) {  
							   
							// Getting output  
						contents = scanResult.getContents() == null ? "0" : scanResult.getContents();
						 	tvResult.setText(contents );
						 	if (!contents.equalsIgnoreCase("0")) {
						 	Connect conn = new Connect();
			            	// select must run before the reads below, which take the loaded item's
			            	// values from Connect's static fields.
			            	conn.select(contents);
			            	
			            	textView1.setText("หมายเลขครุภัณฑ์\t\t : "+ Connect.id);
			            	textView2.setText("ชื่อ\t\t\t : "+  Connect.name);
			            	// Concatenating with "" turns a null field into the text "null"
			            	// instead of throwing.
			            	pl.setText(""+Connect.place);
			            	textView4.setText("หนวยนับ\t\t\t : " +  Connect.unit);
			            	textView5.setText("จำนวน\t\t : "+ Connect.amount);
			            	mark.setText("หมายเหตุ: " + Connect.remark);
			            	emh.setText(""+Connect.remark);
			            	tuk.setText(""+Connect.building);
			            	// A value of 1 marks the item as already counted; the fields are still
			            	// filled, and the dialog only informs and closes on its button.
			            	if(Integer.parseInt(Connect.checked)==1){
			            		tvResult.setText("ครุภัณฑ์นี้ตรวจนับไปแล้ว");
			            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
			            		builder.setMessage("ครุภัณฑ์นี้ตรวจนับไปแล้ว");
			            		builder.setCancelable(true);
			            		builder.setPositiveButton(
			            		                "ฉันเข้าใจแล้ว",
			            		                new DialogInterface.OnClickListener() {
			            		                    public void onClick(DialogInterface dialog, int id) {
			            		                        dialog.cancel();
			            		                    }
			            		                });
			            		builder.create().show();
			            	}else{
				        		tvResult.setText("ยังไม่มีการตรวจนับ");
				        	
				        	}
						 	}
			            	
			            
			            	
						      
						 
						// "0" means the scan returned no contents
						if (contents.equalsIgnoreCase("0")) {  
							Toast.makeText(this, "Problem to get the  contant Number", Toast.LENGTH_LONG).show(); 
							
						} else {  
							// Only non-"0" contents load a record above, so this toast follows a
							// successful lookup attempt.
							Toast.makeText(this, "ครุภัณฑ์หมายเลข "+contents, Toast.LENGTH_LONG).show();  
						}  
							   
						} else {  
							Toast.makeText(this, "Problem to scan the barcode.", Toast.LENGTH_LONG).show();  
							   
						}  
					}  


	 
					@Override
					public boolean onCreateOptionsMenu(Menu menu) {
						// Inflate the menu; this adds items to the action bar if it is present.
						getMenuInflater().inflate(R.menu.activity_main, menu);
						// Returning true makes the inflated menu visible.
						return true;
					}

}
