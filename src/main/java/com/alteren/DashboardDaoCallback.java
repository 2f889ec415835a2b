/*
 * Turns one dashboard network response into values posted on DashboardViewModel LiveData fields.
 * caseIndex decides how obj is cast and handled. Case 0 gives customer cards with join dates, 1 a
 * total sales string, 2 class event cards with time ranges, 3 expiring subscription cards, 4 a
 * summed sales figure and 5 member counts. Any other index builds the daily, five-month and yearly
 * sales chart series. Each branch casts obj to its own response type, so a mismatched index throws
 * ClassCastException. Results go out through postValue, so invoke may run off the main thread; it
 * always returns Unit.
 */
package com.alteren;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.CustomerNumbersDao;
import com.alteren.network.responsedaos.SalesDao;
import com.alteren.network.responsedaos.SubscriptionToExpire;
import com.alteren.network.responsedaos.SubscriptionsToExpireDao;
import com.alteren.network.responsedaos.ThisMonthCustomersDao;
import com.alteren.network.responsedaos.TotalSalesNumberDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.joda.time.DateTime;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DashboardDaoCallback implements Function1 {

    /**
     * Set once by the creator; indexes 0 to 5 pick their branches, and every other value falls to
     * the chart branch.
     */
    public final int caseIndex;
    public final DashboardViewModel viewModel;

    public DashboardDaoCallback(DashboardViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final Unit result = Unit.INSTANCE;
        final DashboardViewModel model = viewModel;
        switch (caseIndex) {
            default: {
                final SalesDao salesDao = (SalesDao)obj;
                final HashMap<String, ChartDateSalesEntry> hashMap = new HashMap<String, ChartDateSalesEntry>();
                for (final SalesDao.DaySales daySales : salesDao.getData()) {
                    // Entries whose day fails to parse are dropped. Entries sharing a dateKey
                    // overwrite each other, so only the last one in list order remains.
                    final DateTime day = DateTimeUtils.parseWithPattern(daySales.getDay(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    if (day != null) {
                        // Double.parseDouble throws on an amount that is not numeric, and the
                        // whole callback fails with it.
                        hashMap.put(DashboardViewModel.dateKey(day), new ChartDateSalesEntry(day, Double.parseDouble(daySales.getAmount())));
                    }
                }
                // An empty list leaves both days null, and so the yearly series empty.
                final DateTime firstDay = salesDao.getData().isEmpty() ? null : DateTimeUtils.parseWithPattern(salesDao.getData().get(0).getDay(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // The yearly range is bounded by the first and last list elements, not by the
                // earliest and latest dates. The list order therefore decides it, and a day on
                // either end that fails to parse leaves the yearly series empty.
                final DateTime lastDay = salesDao.getData().isEmpty() ? null : DateTimeUtils.parseWithPattern(CollectionsKt.last(salesDao.getData()).getDay(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                final Collection values = hashMap.values();
                new ArrayList<>(values);
                // Passes now and now plus one day to dailyEntries.
                final ArrayList dailyEntries = DashboardViewModel.dailyEntries(hashMap, new DateTime(), new DateTime().plusDays(1));
                // Passes now and now plus five months to entriesBetween.
                final ArrayList entriesBetween = DashboardViewModel.entriesBetween(hashMap, new DateTime(), new DateTime().plusMonths(5));
                ArrayList yearly;
                if (firstDay != null && lastDay != null) {

                    // One summed entry per year, at least two years
                    final ArrayList yearlyEntries = new ArrayList<>();
                    // Starts at January 1 of the first day's year. It runs while yearStart is more
                    // than a day before lastDay, and always yields at least two entries. E.g. first
                    // in March of year Y and last in June of Y+2 produces entries for Y, Y+1 and
                    // Y+2; a last day of January 1 (the end that the caller asks for) starts no year.
                    for (DateTime yearStart = firstDay.withMonthOfYear(1).withDayOfMonth(1).withTimeAtStartOfDay(); yearStart.isBefore(lastDay.minusDays(1)) || yearlyEntries.size() < 2; yearStart = yearStart.plusYears(1)) {
                        // entriesBetween gets this year's start and a null end; whatever entries
                        // it returns are summed into this year's total.
                        final Iterator<ChartDateSalesEntry> iterator = DashboardViewModel.entriesBetween(hashMap, yearStart, null).iterator();

                        double amount = 0.0;

                        while (iterator.hasNext()) {
                            amount += iterator.next().amount;
                        }
                        yearlyEntries.add(new ChartDateSalesEntry(yearStart, amount));
                    }
                    yearly = yearlyEntries;
                }
                else {
                    yearly = new ArrayList();
                }

                // All three series are posted together in one DashboardChartData, so observers
                // never see a partial update.
                model.chartData.postValue(new DashboardChartData(dailyEntries, entriesBetween, yearly));
                return result;
            }

            case 5: {
                final CustomerNumbersDao customerNumbersDao = (CustomerNumbersDao)obj;
                final CustomerNumbersDao.Data data = customerNumbersDao.getData();
                model.totalMembers.postValue(data.getAllCustomers());
                model.activeMembers.postValue(data.getActiveCustomers());
                // Inactive members are derived rather than read: for example, 120 customers in all
                // with 85 active posts 35.
                model.inactiveMembers.postValue(data.getAllCustomers() - data.getActiveCustomers());
                return result;
            }

            case 4: {
                final SalesDao salesDao = (SalesDao)obj;
                final Iterator<SalesDao.DaySales> iterator = salesDao.getData().iterator();
                double total = 0.0;
                while (iterator.hasNext()) {
                    total += Double.parseDouble(iterator.next().getAmount());
                }
                // The int cast truncates toward zero, so a total of 1234.75 posts "1234", and an
                // empty list posts "0".
                model.monthlySales.postValue(String.valueOf((int)total));
                return result;
            }

            case 3: {
                final SubscriptionsToExpireDao subscriptionsToExpireDao = (SubscriptionsToExpireDao)obj;
                final Iterable<SubscriptionToExpire> subscriptionsToExpire = subscriptionsToExpireDao.getSubscriptionsToExpire();
                // Presized to the iterable's size, or to 10 when it is not a Collection.
                final ArrayList<DashboardCardModel> cards = new ArrayList<DashboardCardModel>(CollectionsKt.collectionSizeOrDefault((Iterable)subscriptionsToExpire, 10));
                for (final SubscriptionToExpire subscriptionToExpire : subscriptionsToExpire) {
                    TextSource textSource = null;
                    // Credit counts this high stand for unlimited credits
                    if (subscriptionToExpire.getCredits() > 999999990) {
                        textSource = new TextSource(R.string.subscription_expiring_days_and_unlimited_credits, subscriptionToExpire.getDaysToEnd());
                    } else {
                        // Days and credits become FormatArgs in that order, each wrapped by its
                        // runtime type.
                        final Iterable<Object> expiryArgs = CollectionsKt.listOf(new Object[]{subscriptionToExpire.getDaysToEnd(), subscriptionToExpire.getCredits()});
                        final ArrayList<FormatArg> args = new ArrayList<FormatArg>(CollectionsKt.collectionSizeOrDefault((Iterable)expiryArgs, 10));
                        for (final Object next : expiryArgs) {
                            final FormatArg arg;
                            if (next instanceof String) {
                                arg = new StringFormatArg((String) next);
                            } else if (next instanceof Integer) {
                                arg = new IntFormatArg((Integer) next);
                            } else {
                                if (!(next instanceof Float)) {
                                    // Any value other than a String, Integer or Float ends the
                                    // whole callback with this exception.
                                    throw rethrow(new Exception("unsupported arg type. edit Arg class"));
                                }
                                arg = new FloatFormatArg((Float) next);
                            }
                            args.add(arg);
                        }
                        textSource = new TextSource(null, R.string.subscription_expiring_days_and_credits, args.toArray());
                    }
                    // Every subscription card uses the green color and the subscription name as
                    // its title.
                    cards.add(new DashboardCardModel(subscriptionToExpire.getName(), textSource, subscriptionToExpire.getCustomerName(), R.color.green, 0, null));
                }

                final MutableLiveData expiringSubscriptionsLiveData = model.subscriptionsToExpire;
                // The posted count is the response list's size; here it always matches the number
                // of cards built.
                final int size = subscriptionsToExpireDao.getSubscriptionsToExpire().size();
                expiringSubscriptionsLiveData.postValue(new ExpiringSubscriptionsData(size, cards));
                return result;
            }

            case 2: {
                final ClassEventsDao classEventsDao = (ClassEventsDao)obj;
                final Iterable<ClassEventsDao.ClassEvent> events = classEventsDao.getEvents();
                final ArrayList<DashboardCardModel> cards = new ArrayList<DashboardCardModel>(CollectionsKt.collectionSizeOrDefault((Iterable)events, 10));
                for (final ClassEventsDao.ClassEvent classEvent : events) {
                    // A start that fails to parse leaves end null too, and both nulls are passed
                    // to formatHourMinute.
                    final DateTime start = DateTimeUtils.parseWithPattern(classEvent.getOccuranceDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    DateTime end;
                    if (start != null) {
                        final Integer duration = classEvent.getDuration();
                        // A null duration counts as zero minutes, so start and end match; 18:00
                        // with 45 minutes gives 18:45.
                        end = start.plusMinutes((duration!=null)?duration:0);
                    }
                    else {
                        end = null;
                    }
                    cards.add(new DashboardCardModel(classEvent.getTrainningCourseName(), new TextSource(DateTimeUtils.formatHourMinute(start) + " - " + DateTimeUtils.formatHourMinute(end)), classEvent.getInstructorFirstName() + " " + classEvent.getInstructorLastName(), R.color.green, 0, null));
                }
                // Posts only when at least one event exists, so an empty response leaves the
                // previous TodayEvents in place.
                final ArrayList todayCards = ViewExtensionsKt.copyList((ArrayList) cards);
                if (todayCards.size() > 0) {
                    final MutableLiveData todayEventsLiveData = model.upcomingEvents;
                    final int size = todayCards.size();
                    todayEventsLiveData.postValue(new TodayEvents(size, todayCards));
                }
                return result;
            }

            case 1: {
                final TotalSalesNumberDao totalSalesNumberDao = (TotalSalesNumberDao)obj;
                final String total = totalSalesNumberDao.getData().getTotal();
                // A null total posts nothing, and observers keep the last value.
                if (total != null) {
                    model.totalSales.postValue(total);
                }
                return result;
            }

            case 0: {
                final ThisMonthCustomersDao thisMonthCustomersDao = (ThisMonthCustomersDao)obj;
                final ThisMonthCustomersDao.Data data = thisMonthCustomersDao.getData();
                final Iterable<ThisMonthCustomersDao.Customer> customers = data.getCustomers();
                final ArrayList<DashboardCardModel> list = new ArrayList<DashboardCardModel>(CollectionsKt.collectionSizeOrDefault((Iterable)customers, 10));
                for (final ThisMonthCustomersDao.Customer customer : customers) {
                    final ThisMonthCustomersDao.Profile profile = customer.getProfile();
                    // The join date is reformatted to dd-MM-yyyy, and the name and profile image
                    // come from each customer's profile.
                    list.add(new DashboardCardModel(null, new TextSource(DateTimeUtils.reformatIsoDate(profile.getCreatedAt(), "dd-MM-yyyy")), profile.getFirstname() + " " + profile.getLastname(), 0, 2131231019, profile.getProfileImage()));
                }
                // The count comes from the response itself, not from the number of cards built.
                model.customers.postValue(new CustomerCountData(data.getCount(), list));
                return result;
            }
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original Throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw rethrow(...) to satisfy
        // definite-return checks.
        throw (T) thrown;
    }

}
