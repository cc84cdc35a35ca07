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
	String  contantsString;
	
	 public static TextView textView1;
	 public static TextView textView2;
	 public static TextView textView3;
	 public static TextView textView4;
	 public static TextView textView5;
	 public static TextView mark;
	 
	 Button counter ;
	
	 EditText emh,tuk,pl;
	 
	 String mh,tuks,ppl;
	 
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
						
						 StrictMode.ThreadPolicy policy = 
									new StrictMode.ThreadPolicy.Builder().permitAll().build();
						
						counter = (Button) findViewById(R.id.sub);
						
						StrictMode.setThreadPolicy(policy);
						counter.setOnClickListener(new View.OnClickListener() {
				            @Override
				            public void onClick(View v) {
								RadioGroup mRadioGroup = findViewById(R.id.radioGroup1);
								int i = mRadioGroup.getCheckedRadioButtonId();
								String Deteriorationu="";
								switch(i){
								case R.id.radio0 :Deteriorationu="Need Repair";break;
								case R.id.radio1 :Deteriorationu="Deterioration";break;
								case R.id.radio2 :Deteriorationu="Normal";break;

							}
								mh=emh.getText().toString();
								tuks=tuk.getText().toString();
								ppl=pl.getText().toString();
				            	Connect conn = new Connect();
				            	if(Integer.parseInt(Connect.n6)==1){
				            		conn.updateTrue(contantsString,Deteriorationu,mh,ppl,tuks);
				        		}else{
				            	conn.update(contantsString,Deteriorationu,mh,ppl,tuks);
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
						IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);  
						if (scanResult != null) {  
							   
							// Getting output  
						contantsString = scanResult.getContents() == null ? "0" : scanResult.getContents();
						 	tvResult.setText(contantsString );
						 	if (!contantsString.equalsIgnoreCase("0")) {
						 	Connect conn = new Connect();
			            	conn.select(contantsString);
			            	
			            	textView1.setText("หมายเลขครุภัณฑ์\t\t : "+ Connect.n1);
			            	textView2.setText("ชื่อ\t\t\t : "+  Connect.n2);
			            	pl.setText(""+Connect.n3);
			            	textView4.setText("หนวยนับ\t\t\t : " +  Connect.n4);
			            	textView5.setText("จำนวน\t\t : "+ Connect.n5);
			            	mark.setText("หมายเหตุ: " + Connect.mk);
			            	emh.setText(""+Connect.mk);
			            	tuk.setText(""+Connect.tk);
			            	if(Integer.parseInt(Connect.n6)==1){
			            		tvResult.setText("ครุภัณฑ์นี้ตรวจนับไปแล้ว");
			            		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
			            		builder1.setMessage("ครุภัณฑ์นี้ตรวจนับไปแล้ว");
			            		builder1.setCancelable(true);
			            		builder1.setPositiveButton(
			            		                "ฉันเข้าใจแล้ว",
			            		                new DialogInterface.OnClickListener() {
			            		                    public void onClick(DialogInterface dialog, int id) {
			            		                        dialog.cancel();
			            		                    }
			            		                });
			            		builder1.create().show();
			            	}else{
				        		tvResult.setText("ยังไม่มีการตรวจนับ");
				        	
				        	}
						 	}
			            	
			            
			            	
						      
						 
						// "0" means the scan returned no contents
						if (contantsString.equalsIgnoreCase("0")) {  
							Toast.makeText(this, "Problem to get the  contant Number", Toast.LENGTH_LONG).show(); 
							
						} else {  
							Toast.makeText(this, "ครุภัณฑ์หมายเลข "+contantsString, Toast.LENGTH_LONG).show();  
						}  
							   
						} else {  
							Toast.makeText(this, "Problem to scan the barcode.", Toast.LENGTH_LONG).show();  
							   
						}  
					}  


	 
					@Override
					public boolean onCreateOptionsMenu(Menu menu) {
						// Inflate the menu; this adds items to the action bar if it is present.
						getMenuInflater().inflate(R.menu.activity_main, menu);
						return true;
					}

}
