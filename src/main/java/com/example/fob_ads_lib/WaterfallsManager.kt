package com.example.fob_ads_lib
