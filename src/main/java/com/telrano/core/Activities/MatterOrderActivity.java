/*
 * Shows an order form. A WebView displays the bundled matter_order.html text, and an email field
 * is prefilled from the device's accounts. The form also has a user name field and an order
 * button, whose clicks go to OrderSubmitListener.
 */
package com.telrano.core.Activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.telrano.core.App;
import com.telrano.core.LayoutIds;
import com.telrano.core.ViewIds;

import util.Util;

public class MatterOrderActivity extends Activity {

	private WebView orderWebView;
	private EditText emailEditText;
	EditText userNameEditText;
	private Button orderButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.matter_order);
		
		orderWebView = (WebView) findViewById(ViewIds.orderWebView);
		
		String text = Util.readAsset(this, "matter_order.html");
		orderWebView.loadData(text, "text/html", "utf-8");
		
		emailEditText = (EditText) findViewById(ViewIds.emailEditText);
		
		AccountManager accountManager = (AccountManager) App.getInstance().getSystemService(Context.ACCOUNT_SERVICE);
		Account[] accounts = accountManager.getAccounts();
		// Takes the name of the first account of type com.google as the email; when there is no
		// such account, the field keeps whatever the layout gave it.
		for(Account account : accounts) {
			if(account.type.equals("com.google")) {
				emailEditText.setText(account.name);
				break;
			}
		}
		
		userNameEditText = (EditText) findViewById(ViewIds.userNameEditText);		
		
		orderButton = (Button) findViewById(ViewIds.orderButton);
		orderButton.setOnClickListener(new OrderSubmitListener(this));
		
	}
}
