/*
 * Handles taps on a class-client row. The kind value picks one of three dialogs, each created by
 * the ClassClientsFragment reached through the row's listener reference. Kind 0 shows a
 * radio-button status picker with Cancel and Save buttons. Kind 1 inflates an options dialog with
 * the attendee, the class and, for drop-in reservations, the payment state, price and visitor
 * count, plus action and close buttons. Any other kind shows the row's medKit text with a Close
 * button. Every branch does nothing when the reference, its listener or the created dialog is
 * null.
 */
package com.alteren;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventDetailsDao;
import com.alteren.network.responsedaos.DropInFriend;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.ui.classmanagement.ClassClientRowView;
import com.alteren.view.buttonsview.ButtonsView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

  public final class ClientRowClickListener implements View.OnClickListener {
    public final int kind;
    public final ClassClientRowView row;

    public ClientRowClickListener(ClassClientRowView clientRowView, int kind) {
      this.kind = kind;
      row = clientRowView;
    }

    // 0: status picker, 1: client options dialog, otherwise: info dialog
    @Override
    public final void onClick(final View v) {
      ClassClientRowView row = this.row;
      switch (kind) {
        case 0:
          {
            int viewType = ClassClientRowView.$linearValSecond;
            // Throws at once if the row is null, before any listener lookup.
            Intrinsics.checkNotNullParameter(row, "this$0");
            // The listener is held through a Reference, and get returns null once it is cleared.
            // In that case the tap is silently dropped.
            Reference listenerRef = row.clientRowInterface;
            if (listenerRef != null) {
              ClientRowListener listener = (ClientRowListener) listenerRef.get();
              if (listener != null) {
                ClassClientRow model = row.clientRowModel;
                // A bound row model is required; clicking a row with no model throws here instead
                // of opening an empty dialog.
                Intrinsics.checkNotNull(model);
                // The listener is cast to ClassClientsFragment, so any other ClientRowListener
                // implementation throws ClassCastException.
                BaseFragment fragment = (ClassClientsFragment) listener;
                String status = model.status;
                // Attendees whose status is exactly waitinglist get no picker. The status must be
                // non-null, or equals throws.
                if (!status.equals("waitinglist")) {
                  Dialog dialog = fragment.createDialog();
                  if (dialog != null) {
                    LinearLayout layout = new LinearLayout(dialog.getContext());
                    // Orientation 1 is LinearLayout.VERTICAL, and the padding is 15 dp converted
                    // to pixels on every side.
                    layout.setOrientation(1);
                    int padding = DimenUtils.dpToPx(15);
                    layout.setPadding(padding, padding, padding, padding);
                    RadioGroup group = new RadioGroup(dialog.getContext());
                    group.setOrientation(1);
                    ArrayList radioButtons = new ArrayList<>();
                    layout.addView(group);
                    // There is one button per selectable state, in this fixed order. The button
                    // equal to the current status starts checked, so a status outside these three
                    // leaves none checked.
                    for (String state : (ArrayList<String>) CollectionsKt.arrayListOf(new String[]{"absence", "enrolled",
                        "present"})) {
                      RadioButton button = new RadioButton(dialog.getContext());
                      Context context = button.getContext();
                      // The label is the string resource ResourceMapper returns for the state;
                      // with no context the text is set to null.
                      button.setText(context != null ? context.getString(ResourceMapper.getLabelRes(state)) : null);
                      button.setChecked(Intrinsics.areEqual(state, status));
                      // The raw state string is stored as the tag, so the chosen status can be
                      // read back from whichever button is checked.
                      button.setTag(state);
                      radioButtons.add(button);
                      button.setOnCheckedChangeListener(new CheckChangeListener(1, radioButtons));
                      group.addView(button);
                    }
                    ButtonsView buttonsView = new ButtonsView(dialog.getContext());
                    ButtonsModel buttonsModel = new ButtonsModel();
                    buttonsModel.leftTextRes = R.string.Cancel;
                    buttonsModel.leftStyle = 9;
                    buttonsModel.rightTextRes = R.string.Save;
                    buttonsModel.rightStyle = 2;
                    buttonsView.setModel(buttonsModel);
                    buttonsView.setOnClickListener(new ActionCallback(radioButtons, dialog, fragment, model));
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the 15 dp top
                    // margin separates the buttons from the radio group.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-1,
                        -2));
                    params.topMargin = DimenUtils.dpToPx(15);
                    layout.addView(buttonsView, params);
                    dialog.setContentView(layout);
                    dialog.show();
                  }
                }
              }
            }
            return;
          }
        case 1:
          {
            int viewType = ClassClientRowView.$linearValSecond;
            Intrinsics.checkNotNullParameter(row, "this$0");
            Reference listenerRef = row.clientRowInterface;
            if (listenerRef != null) {
              ClientRowListener listener = (ClientRowListener) listenerRef.get();
              if (listener != null) {
                ClassClientRow model = row.clientRowModel;
                Intrinsics.checkNotNull(model);
                ClassClientsFragment fragment = (ClassClientsFragment) listener;
                AlertDialogBuilder dialog = fragment.createDialog();
                if (dialog != null) {
                  View content = dialog.getLayoutInflater()
                      .inflate(R.layout.dialog_class_client_options, null, false);
                  // missingId tracks which view is being looked up, and any failed lookup falls
                  // through to the throw below with that id. For example, if only paidStatusTv is
                  // absent, every earlier check passes, missingId becomes R.id.paidStatusTv, and
                  // the exception message names that resource.
                  int missingId = R.id.actionsButtonsView;
                  ButtonsView actionsButtonsView = (ButtonsView) ViewBindings.findChildViewById(content, R.id.actionsButtonsView);
                  if (actionsButtonsView != null) {
                    missingId = R.id.classNameTv;
                    TextView classNameTv = (TextView) ViewBindings.findChildViewById(content, R.id.classNameTv);
                    if (classNameTv != null) {
                      missingId = R.id.customerNameTitleTv;
                      // customerNameTitleTv is only checked for presence; it is not used
                      // afterwards.
                      if ((TextView) ViewBindings.findChildViewById(content, R.id.customerNameTitleTv) != null) {
                        missingId = R.id.customerNameValueTv;
                        TextView customerNameValueTv = (TextView) ViewBindings.findChildViewById(content, R.id.customerNameValueTv);
                        if (customerNameValueTv != null) {
                          missingId = R.id.dismissButtonsView;
                          ButtonsView dismissButtonsView = (ButtonsView) ViewBindings.findChildViewById(content, R.id.dismissButtonsView);
                          if (dismissButtonsView != null) {
                            missingId = R.id.dropInPriceTitleTv;
                            TextView dropInPriceTitleTv = (TextView) ViewBindings.findChildViewById(content, R.id.dropInPriceTitleTv);
                            if (dropInPriceTitleTv != null) {
                              // From here on, missingId is assigned in the else branches after a
                              // failed lookup rather than before the lookup.
                              TextView dropInPriceValueTv = (TextView) ViewBindings.findChildViewById(content, R.id.dropInPriceValueTv);
                              if (dropInPriceValueTv != null) {
                                TextView dropinIndicator = (TextView) ViewBindings.findChildViewById(content, R.id.dropinIndicator);
                                if (dropinIndicator != null) {
                                  TextView numberOfVisitorsTitleTv = (TextView) ViewBindings.findChildViewById(content, R.id.numberOfVisitorsTitleTv);
                                  if (numberOfVisitorsTitleTv != null) {
                                    TextView numberOfVisitorsValueTv = (TextView) ViewBindings.findChildViewById(content, R.id.numberOfVisitorsValueTv);
                                    if (numberOfVisitorsValueTv != null) {
                                      TextView paidStatusTv = (TextView) ViewBindings.findChildViewById(content, R.id.paidStatusTv);
                                      if (paidStatusTv != null) {
                                        // The inflated root is a ConstraintLayout and later
                                        // becomes the dialog's content.
                                        ConstraintLayout root = (ConstraintLayout) content;
                                        // The first action removes the attendee from the class;
                                        // the dismiss buttons close the dialog.
                                        ButtonsModel actionsModel = new ButtonsModel();
                                        actionsModel.leftTextRes = R.string.Remove_from_class;
                                        // A drop-in opens its drop-in screen (DispatchTask kind 2, button 2); dropped below for others.
                                        actionsModel.rightTextRes = R.string.dropin_manage;
                                        actionsButtonsView.setModel(actionsModel);
                                        ButtonsModel dismissModel = new ButtonsModel();
                                        dismissModel.leftTextRes = R.string.Close;
                                        dismissButtonsView.setModel(dismissModel);
                                        ClassEventDetailsDao.ReservationBaseClass reservation = model.reservation;
                                        // The badge, price and visitor count depend on the
                                        // reservation's runtime type. They do not depend on
                                        // model.dropIn.
                                        boolean isDropIn = reservation instanceof ClassEventDetailsDao.DropinReservation;
                                        ClassEventDetailsDao.ClassEventDetails details = model.eventDetails;
                                        if (isDropIn) {
                                          ClassEventDetailsDao.DropinReservation dropinReservation = (ClassEventDetailsDao.DropinReservation) reservation;
                                          Boolean paid = dropinReservation.getPaid();
                                          Boolean paidTrue = Boolean.TRUE;
                                          // Only Boolean.TRUE counts as paid; a false or null flag
                                          // gives the red2 color and the Not_paid text.
                                          int color = ContextCompat.getColor(fragment.requireContext(), Intrinsics.areEqual(paid, paidTrue) ? R.color.green
                                              : R.color.red2);
                                          String paidText = fragment.getString(Intrinsics.areEqual(dropinReservation.getPaid(), paidTrue)
                                              ? R.string.Paid : R.string.Not_paid);
                                          Intrinsics.checkNotNullExpressionValue(paidText, "getString(...)");
                                          ViewExtensionsKt.styleAsBadge(paidStatusTv, color, paidText);
                                          // The currency symbol is prefixed to the drop-in price,
                                          // formatted with two decimals in the default locale. For
                                          // example, 12.5 becomes the symbol followed by 12.50, or
                                          // 12,50 where the locale uses a comma.
                                          dropInPriceValueTv.setText(ColorResolver.currentCurrency().getSymbol() + String.format(Locale.getDefault(), "%.2f", details.getEvent().getDropInPrice()));
                                          List<DropInFriend> friends = dropinReservation.getFriends();
                                          // Shows the size of the reservation's friends list, or 0
                                          // when the list is null.
                                          numberOfVisitorsValueTv.setText(String.valueOf(friends != null
                                              ? friends.size() : 0));
                                        } else {
                                          // Reservations that are not drop-ins hide all six
                                          // payment and drop-in views with GONE (8).
                                          Iterator iterator = CollectionsKt.listOf(new TextView[]{paidStatusTv,
                                              dropinIndicator, dropInPriceTitleTv, dropInPriceValueTv, numberOfVisitorsTitleTv, numberOfVisitorsValueTv})
                                              .iterator();
                                          while (iterator.hasNext()) {
                                            View hidden = (TextView) iterator.next();
                                            Intrinsics.checkNotNull(hidden);
                                            hidden.setVisibility(8);
                                          }
                                          ButtonsModel buttons = actionsButtonsView.getModel();
                                          // Empties both the text and the resource id of the right
                                          // button before the model is re-applied, so no right
                                          // label is set.
                                          buttons.rightText = null;
                                          buttons.rightTextRes = 0;
                                          actionsButtonsView.setModel(buttons);
                                        }
                                        UserPermissionsDao.UserPermissionsDaoData permissions = fragment.settings.permissions;
                                        // A null permissions object keeps the left action. Only an
                                        // explicit false for deleteUserFromClassEvent clears the
                                        // left button in the same way.
                                        if (permissions != null
                                            && !permissions.getDeleteUserFromClassEvent()) {
                                          ButtonsModel buttons = actionsButtonsView.getModel();
                                          buttons.leftText = null;
                                          buttons.leftTextRes = 0;
                                          actionsButtonsView.setModel(buttons);
                                        }
                                        // This visibility follows model.dropIn rather than the
                                        // reservation type, and it replaces the GONE set above.
                                        dropinIndicator.setVisibility(model.dropIn ? 0 : 8);
                                        // Both branches then fill in the customer name and a
                                        // heading made of the class name plus the occurrence date
                                        // reformatted to dd/MM/yyyy HH:mm.
                                        customerNameValueTv.setText(reservation.getFullname());
                                        classNameTv.setText(details.getEvent().getClassName() + " "
                                            + DateTimeUtils.reformatIsoDate(details.getEvent().getOccuranceDate(),
                                            "dd/MM/yyyy HH:mm"));
                                        dismissButtonsView.setOnClickListener(new DismissDialogListener(dialog, 0));
                                        actionsButtonsView.setOnClickListener(new DispatchTask(fragment, model, dialog, 2));
                                        dismissButtonsView.setOnClickListener(new DismissDialogListener(dialog, 1));
                                        dialog.setContentView(root);
                                        dialog.show();
                                        return;
                                      }
                                      missingId = R.id.paidStatusTv;
                                    } else {
                                      missingId = R.id.numberOfVisitorsValueTv;
                                    }
                                  } else {
                                    missingId = R.id.numberOfVisitorsTitleTv;
                                  }
                                } else {
                                  missingId = R.id.dropinIndicator;
                                }
                              } else {
                                missingId = R.id.dropInPriceValueTv;
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                  // Reached only when a required child lookup failed. The resource entry name of
                  // missingId goes into the exception message.
                  String resourceName = content.getResources().getResourceName(missingId);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
              }
            }
            return;
          }
        default:
          {
            int viewType = ClassClientRowView.$linearValSecond;
            Intrinsics.checkNotNullParameter(row, "this$0");
            Reference listenerRef = row.clientRowInterface;
            if (listenerRef != null) {
              ClientRowListener listener = (ClientRowListener) listenerRef.get();
              if (listener != null) {
                ClassClientRow model = row.clientRowModel;
                Intrinsics.checkNotNull(model);
                AlertDialogBuilder dialog = ((ClassClientsFragment) listener).createDialog();
                if (dialog != null) {
                  // Shows the row model's medKit text as the dialog message, with a single Close
                  // button.
                  dialog.setMessage(model.medKit);
                  dialog.setPositiveButton(R.string.Close, new DismissClickListener(8));
                  dialog.show();
                }
              }
            }
            return;
          }
      }
    }
  }
