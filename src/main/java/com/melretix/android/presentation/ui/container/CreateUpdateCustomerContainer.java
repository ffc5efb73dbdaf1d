/*
 * Builds an Android form view for entering or editing a customer's name, email, phone and Twitter
 * handle, shown as a child step of case creation. The factory methods fix the mode, and init
 * injects the presenter, inflates the binding, wires the field watchers and then calls
 * setupAndBindUI, which fills the fields from the customer and subscribes to button clicks. A
 * click that passes validateForm reaches submitForm, which records any changed Twitter handle and
 * asks the presenter to create or update the customer. The presenter reports back through the view
 * callbacks, which manage a progress dialog, chain an optional Twitter step, and finally emit the
 * customer on the customers stream and complete it.
 */
package com.melretix.android.presentation.ui.container;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.util.Pair;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.melretix.android.DeskApplication;
import com.melretix.android.R;
import com.melretix.android.databinding.ContainerCreateUpdateCustomerBinding;
import com.melretix.android.presentation.mvp.presenter.ICreateUpdateCustomerPresenter;
import com.melretix.android.presentation.mvp.view.ICreateUpdateCustomerView;
import com.melretix.android.presentation.util.StringUtils;
import com.melretix.android.presentation.util.UiUtils;
import com.melretix.android.sdk.util.TextWatcherAdapter;
import com.melretix.java.apiclient.model.CaseType;
import com.melretix.java.apiclient.model.Customer;
import com.jakewharton.rxbinding.view.RxView;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * The only constructor is private and takes extra arguments, so this view is built through the
 * factory methods rather than inflated from layout XML; the annotation silences the lint warning
 * about that.
 */
@SuppressLint("ViewConstructor")
public class CreateUpdateCustomerContainer extends FrameLayout implements ICreateCaseChildContainer, ICreateUpdateCustomerView {
	/**
	 * Filled in init through the session component, so it is null until init has run.
	 */
	@Inject ICreateUpdateCustomerPresenter presenter;

	ContainerCreateUpdateCustomerBinding binding;

	/**
	 * Starts as CREATE or UPDATE and switches to UPDATE in customerCreated, which changes the
	 * button label, validation and the presenter call used on the next submit.
	 */
	private Mode mode;
	private CaseType caseType;
	/**
	 * The record shown in the form; replaced with the presenter's result after a create or update,
	 * and supplies the id for updates and the stored handle compared in submitForm.
	 */
	private Customer customer;
	/**
	 * Created in init; receives one customer when all steps succeed and is then completed.
	 */
	private PublishSubject<Customer> customers;
	/**
	 * Holds the dialog for the presenter call in flight; dismissProgressDialog dismisses it and
	 * sets it back to null.
	 */
	private ProgressDialog progressDialog;
	private boolean twitterEnabled;
	/**
	 * Set by submitForm only when the entered handle differs from the customer's; when empty,
	 * maybeCreateTwitterUser skips the Twitter step.
	 */
	private String pendingTwitterHandle;

	/**
	 * Fields are assigned before init because init reads twitterEnabled and setupAndBindUI reads
	 * caseType, mode and customer.
	 */
	private CreateUpdateCustomerContainer(Context context, CaseType caseType, Mode mode, Customer customer, boolean twitterEnabled) {
		super(context);
		this.mode = mode;
		this.caseType = caseType;
		this.customer = customer;
		this.twitterEnabled = twitterEnabled;
		init();
	}

	public static CreateUpdateCustomerContainer update(Context context, CaseType caseType, @NonNull Customer customer, boolean twitterEnabled) {
		return new CreateUpdateCustomerContainer(context, caseType, Mode.UPDATE, customer, twitterEnabled);
	}

	/**
	 * The typed name is split by StringUtils.splitName into first and last name, so the form opens
	 * with the name already filled in.
	 */
	public static CreateUpdateCustomerContainer create(Context context, CaseType caseType, String customerName, boolean twitterEnabled) {
		Customer customer = new Customer();

		Pair<String, String> name = StringUtils.splitName(customerName);
		customer.setFirstName(name.first);
		customer.setLastName(name.second);

		return new CreateUpdateCustomerContainer(context, caseType, Mode.CREATE, customer, twitterEnabled);
	}

	/**
	 * PublishSubject does not replay, so a subscriber must subscribe before the customer is
	 * emitted or it will miss it.
	 */
	public Observable<Customer> customers() {
		return customers;
	}

	@Override
	public void creatingCustomer() {
		Timber.d("Creating customer...");
		progressDialog = getProgressDialog(R.string.progress_msg_creating_customer);
		progressDialog.show();
	}

	@Override
	public void creatingTwitterUser() {
		Timber.d("Updating twitter...");
		progressDialog = getProgressDialog(R.string.progress_msg_updating_twitter);
		progressDialog.show();
	}

	@Override
	public void updatingCustomer() {
		Timber.d("Updating customer...");
		progressDialog = getProgressDialog(R.string.progress_msg_updating_customer);
		progressDialog.show();
	}

	/**
	 * maybeCreateTwitterUser works on the argument, so running it before the fields change does
	 * not affect it. Switching to UPDATE means a later click, for example after a Twitter failure,
	 * updates the customer just created instead of creating another.
	 */
	@Override
	public void customerCreated(Customer customer) {
		Timber.d("Customer created successfully.");
		dismissProgressDialog();
		maybeCreateTwitterUser(customer);
		this.customer = customer;
		this.mode = Mode.UPDATE;
	}

	@Override
	public void twitterUserCreated(Customer customer) {
		Timber.d("Twitter user created successfully.");
		dismissProgressDialog();
		notifyCustomerReady(customer);
	}

	@Override
	public void customerUpdated(Customer customer) {
		Timber.d("Customer updated successfully.");
		dismissProgressDialog();
		this.customer = customer;
		maybeCreateTwitterUser(customer);
	}

	@Override
	public void createCustomerError(Throwable error) {
		Timber.e(error, "An error occurred while creating customer.");
		dismissProgressDialog();
		Toast.makeText(getContext(), R.string.error_msg_customer_create, Toast.LENGTH_LONG).show();
	}

	@Override
	public void createTwitterUserError(Throwable error) {
		Timber.e(error, "An error occurred while creating twitter user.");
		dismissProgressDialog();
		Toast.makeText(getContext(), R.string.create_twitter_error, Toast.LENGTH_LONG).show();
		// Refills the fields from the current customer and relabels the button for the current
		// mode so the user can retry.
		setupAndBindUI();
	}

	@Override
	public void updateCustomerError(Throwable error) {
		Timber.e(error, "An error occurred while updating customer.");
		dismissProgressDialog();
		Toast.makeText(getContext(), R.string.update_customer_error, Toast.LENGTH_LONG).show();
	}

	@Override
	public void animateIn(AnimationFinishedCallback callback) {
		// Starts fully transparent and fades to opaque. In update mode, once the fade ends, it
		// focuses the email field for EMAIL cases and the Twitter field otherwise, and opens the
		// keyboard on it.
		setAlpha(0f);
		animate().alpha(0f).alpha(1f).withEndAction(() -> {
			callback.animationFinished();
			if (isUpdateMode()) {
				if (caseType == CaseType.EMAIL) {
					binding.customerEmail.requestFocus();
					UiUtils.showKeyboard(getContext(), binding.customerEmail);
				} else {
					binding.customerTwitter.requestFocus();
					UiUtils.showKeyboard(getContext(), binding.customerTwitter);
				}
			}
		}).start();
	}

	@Override
	public void animateOut(AnimationFinishedCallback callback) {
		animate().alpha(0f).withEndAction(callback::animationFinished).start();
	}

	/**
	 * The presenter is attached while the view is in a window and detached when it leaves, pairing
	 * each attach with a detach.
	 */
	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		presenter.attach(this);
	}

	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		presenter.detach();
	}

	private boolean isUpdateMode() {
		return Mode.UPDATE == mode;
	}

	/**
	 * With no pending handle the customer is ready at once. Otherwise the presenter's Twitter call
	 * ends in twitterUserCreated or createTwitterUserError.
	 */
	private void maybeCreateTwitterUser(Customer customer) {
		if (StringUtils.isEmpty(pendingTwitterHandle)) {
			notifyCustomerReady(customer);
		} else {
			presenter.createTwitterUser(customer, pendingTwitterHandle);
		}
	}

	/**
	 * After onCompleted a PublishSubject ignores further onNext calls, so subscribers see at most
	 * this one customer.
	 */
	private void notifyCustomerReady(Customer customer) {
		customers.onNext(customer);
		customers.onCompleted();
	}

	@SuppressWarnings("ConstantConditions")
	private void init() {
		// Injection must come first because the attach and submit paths use the presenter.
		DeskApplication.sessionComponent().inject(this);

		binding = ContainerCreateUpdateCustomerBinding.inflate(LayoutInflater.from(getContext()), this, true);

		customers = PublishSubject.create();

		// Both spinners use the same contact type array, and each gets its own adapter.
		ArrayAdapter<String> emailTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.modal_spinner_item, getResources().getStringArray(R.array.contact_type_array));
		emailTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		binding.customerEmailType.setAdapter(emailTypeAdapter);

		ArrayAdapter<String> phoneTypeAdapter = new ArrayAdapter<>(getContext(), R.layout.modal_spinner_item, getResources().getStringArray(R.array.contact_type_array));
		phoneTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		binding.customerPhoneType.setAdapter(phoneTypeAdapter);

		// The email type spinner fades in when the email field has text and fades out, then
		// collapses, once the field is empty.
		binding.customerEmail.addTextChangedListener(new TextWatcherAdapter() {
			@Override public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					binding.customerEmailType.animate()
							.alpha(1f)
							.withStartAction(() -> binding.customerEmailType.setVisibility(View.VISIBLE)).start();
				} else {
					binding.customerEmailType.animate()
							.alpha(0f)
							.withEndAction(() -> binding.customerEmailType.setVisibility(View.GONE)).start();
				}
			}
		});

		binding.customerPhone.addTextChangedListener(new TextWatcherAdapter() {
			@Override public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					binding.customerPhoneType.animate()
							.alpha(1f)
							.withStartAction(() -> binding.customerPhoneType.setVisibility(View.VISIBLE)).start();
				} else {
					binding.customerPhoneType.animate()
							.alpha(0f)
							.withEndAction(() -> binding.customerPhoneType.setVisibility(View.GONE)).start();
				}
			}
		});

		binding.customerEmail.addTextChangedListener(new ErrorClearingTextWatcher(binding.customerEmailLabel));
		binding.customerPhone.addTextChangedListener(new ErrorClearingTextWatcher(binding.customerPhoneLabel));
		// Formats phone digits as they are typed, alongside the error-clearing watcher.
		binding.customerPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		// Twitter watchers are added only when Twitter is enabled; otherwise the whole Twitter
		// input is hidden.
		if (twitterEnabled) {
			binding.customerTwitter.addTextChangedListener(new ErrorClearingTextWatcher(binding.customerTwitterLabel));
			binding.customerTwitter.addTextChangedListener(new TextWatcherAdapter() {
				@Override public void afterTextChanged(Editable s) {
					if (s.length() > 0) {
						// Forces a leading "@" and strips spaces. For example, typing "jo hn"
						// becomes "@jo hn" and is then reset to "@john" with the cursor at the
						// end. On the pass that setText triggers, the text is already formatted,
						// so it does not loop.
						if (s.charAt(0) != '@') {
							s.insert(0, "@");
						}
						String original = s.toString();
						String formatted = original.replaceAll(" ", "");
						if (!StringUtils.isSame(original, formatted)) {
							binding.customerTwitter.setText(formatted);
							binding.customerTwitter.setSelection(formatted.length());
						}
					}
				}
			});
		} else {
			binding.customerTwitterLabel.setVisibility(GONE);
		}

		int spinnerBackgroundColor = ContextCompat.getColor(getContext(), R.color.modal_spinner_tint);

		// mutate gives this spinner its own drawable state, so tinting it does not change other
		// views that share the same background.
		Drawable tintedEmailTypeBackground = DrawableCompat.wrap(binding.customerEmailType.getBackground().mutate());
		DrawableCompat.setTint(tintedEmailTypeBackground, spinnerBackgroundColor);
		binding.customerEmailType.setBackground(tintedEmailTypeBackground);

		Drawable tintedPhoneTypeBackground = DrawableCompat.wrap(binding.customerPhoneType.getBackground().mutate());
		DrawableCompat.setTint(tintedPhoneTypeBackground, spinnerBackgroundColor);
		binding.customerPhoneType.setBackground(tintedPhoneTypeBackground);

		setupAndBindUI();
	}

	private void setupAndBindUI() {
		// Marks the field required for this case type. A phone case requires the name only in
		// create mode.
		switch (caseType) {
			case EMAIL:
				binding.customerEmail.addTextChangedListener(new RequiredTextWatcher(binding.customerEmail));
				break;
			case TWITTER:
				binding.customerTwitter.addTextChangedListener(new RequiredTextWatcher(binding.customerTwitter));
				break;
			case PHONE:
				if (!isUpdateMode()) {
					binding.customerName.addTextChangedListener(new RequiredTextWatcher(binding.customerName));
				}
				break;
			default:
				break;
		}

		// For first "Ann" and last "Lee" the field shows "Ann Lee". With only a last name it shows
		// " Lee", and the leading space is trimmed when the field is read back.
		StringBuilder name = new StringBuilder();

		if (!StringUtils.isEmpty(customer.getFirstName())) {
			name.append(customer.getFirstName());
		}

		if (!StringUtils.isEmpty(customer.getLastName())) {
			name.append(" ").append(customer.getLastName());
		}

		binding.customerName.setText(name);
		binding.customerEmail.setText(customer.getFirstEmail());
		binding.customerPhone.setText(customer.getFirstPhone());
		binding.customerTwitter.setText(customer.getTwitterHandle());

		binding.createUpdateButton.setText(isUpdateMode() ? R.string.label_update : R.string.label_create);
		// Only clicks that pass validateForm reach submitForm. Errors in the chain are logged.
		RxView.clicks(binding.createUpdateButton)
				.filter(ignored -> validateForm())
				.subscribe(o -> submitForm(), throwable -> {
					Timber.e(throwable, "An error occurred while handling create button click.");
				});
	}

	/**
	 * Checks in order: name (create mode only), then email, then Twitter. It stops at the first
	 * failure, sets that field's error, focuses the field and shows the keyboard. Email and
	 * Twitter may be empty unless the case type requires them, but when filled in they must be
	 * well formed.
	 */
	private boolean validateForm() {
		if (!isUpdateMode()) {
			String name = getTextFromEditText(binding.customerName);
			if (StringUtils.isEmpty(name)) {
				binding.customerNameLabel.setError(getResources().getString(R.string.validation_name_required));
				binding.customerName.requestFocus();
				UiUtils.showKeyboard(getContext(), binding.customerName);
				return false;
			}
		}

		String email = StringUtils.prepareEmails(getTextFromEditText(binding.customerEmail));
		if (StringUtils.isEmpty(email)) {
			if (CaseType.EMAIL == caseType) {
				binding.customerEmailLabel.setError(getResources().getString(R.string.validation_email_required));
				binding.customerEmail.requestFocus();
				UiUtils.showKeyboard(getContext(), binding.customerEmail);
				return false;
			}
		} else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
			binding.customerEmailLabel.setError(getResources().getString(R.string.invalid_email));
			binding.customerEmail.requestFocus();
			UiUtils.showKeyboard(getContext(), binding.customerEmail);
			return false;
		}

		String twitter = getTextFromEditText(binding.customerTwitter);
		if (StringUtils.isEmpty(twitter)) {
			if (CaseType.TWITTER == caseType) {
				binding.customerTwitterLabel.setError(getResources().getString(R.string.validation_twitter_required));
				binding.customerTwitter.requestFocus();
				UiUtils.showKeyboard(getContext(), binding.customerTwitter);
				return false;
			}
		} else if (!twitter.startsWith("@") || twitter.contains(" ")) {
			binding.customerTwitterLabel.setError(getResources().getString(R.string.validation_invalid_twitter));
			binding.customerTwitter.requestFocus();
			UiUtils.showKeyboard(getContext(), binding.customerTwitter);
			return false;
		}

		return true;
	}

	private void submitForm() {
		Pair<String, String> name = StringUtils.splitName(getTextFromEditText(binding.customerName));
		String email = getTextFromEditText(binding.customerEmail);
		String emailType = getTextFromSpinner(binding.customerEmailType);
		String phone = getTextFromEditText(binding.customerPhone);
		String phoneType = getTextFromSpinner(binding.customerPhoneType);
		String twitter = getTextFromEditText(binding.customerTwitter);

		// An empty field is turned into null before it is compared with the stored handle.
		if ("".equals(twitter)) {
			twitter = null;
		}

		// Example: the stored handle is "@old" and the field holds "@new", so "@new" is kept for a
		// Twitter step after the save. An unchanged handle clears it.
		if (!StringUtils.isSame(twitter, customer.getTwitterHandle())) {
			pendingTwitterHandle = twitter;
		} else {
			pendingTwitterHandle = null;
		}

		if (isUpdateMode()) {
			presenter.updateCustomer(customer.getId(), name.first, name.second, email, emailType, phone, phoneType);
		} else {
			presenter.createCustomer(name.first, name.second, email, emailType, phone, phoneType);
		}
	}

	private String getTextFromEditText(EditText editText) {
		// Trims surrounding whitespace, so a field holding only spaces reads as empty.
		return editText.getText().toString().trim();
	}

	private String getTextFromSpinner(Spinner spinner) {
		// Sends the selected label lowercased, so a label "Work" is submitted as "work".
		return spinner.getSelectedItem().toString().toLowerCase();
	}

	/**
	 * Returns an indeterminate, non-cancelable dialog that the caller must show. Back cannot close
	 * it, so only dismissProgressDialog does.
	 */
	private ProgressDialog getProgressDialog(@StringRes int message) {
		ProgressDialog progressDialog = new ProgressDialog(getContext());
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getContext().getString(message));
		progressDialog.setCancelable(false);
		return progressDialog;
	}

	private void dismissProgressDialog() {
		// The null check lets success and error callbacks call this even when no dialog is open.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	enum Mode {
		CREATE, UPDATE
	}

	/**
	 * Tints the field's underline with the required colour as soon as it is created and again
	 * whenever the field becomes empty, and uses the normal colour while it has text.
	 */
	private static class RequiredTextWatcher extends TextWatcherAdapter {
		private TextInputEditText editText;
		private Context context;

		public RequiredTextWatcher(TextInputEditText editText) {
			this.context = editText.getContext();
			this.editText = editText;
			tintRequired();
		}

		@Override public void afterTextChanged(Editable s) {
			if (s.length() > 0) {
				tintNormal();
			} else {
				tintRequired();
			}
		}

		private void tintRequired() {
			DrawableCompat.setTint(editText.getBackground().mutate(), ContextCompat.getColor(context, R.color.modal_field_required_color));
		}

		private void tintNormal() {
			DrawableCompat.setTint(editText.getBackground().mutate(), ContextCompat.getColor(context, R.color.modal_list_divider_color));
		}
	}

	/**
	 * Any edit clears the layout's error and disables its error area, so a validation message
	 * disappears as soon as the user changes the field.
	 */
	private static class ErrorClearingTextWatcher extends TextWatcherAdapter {
		private TextInputLayout inputLayout;

		public ErrorClearingTextWatcher(TextInputLayout inputLayout) {
			this.inputLayout = inputLayout;
		}

		@Override public void afterTextChanged(Editable s) {
			inputLayout.setError(null);
			inputLayout.setErrorEnabled(false);
		}
	}
}
